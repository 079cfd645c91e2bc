/*
 * Wraps an Android LocaleList and delegates equality, hashing and text form to it. Two wrappers
 * are equal exactly when their lists are equal, and a comparison with null or any other type
 * returns false.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList localeList;
    
    public LocaleListWrapper(LocaleList localeList) {
        super();
        this.localeList = localeList;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof LocaleListWrapper)) return false;
        return this.localeList.equals(((LocaleListWrapper)o).localeList);
    }
    
    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }
    
    @Override
    public final String toString() {
        return this.localeList.toString();
    }
    
}
