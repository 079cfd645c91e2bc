/*
 * Stores the four coordinates of a reflective curve path segment, and compares, hashes and prints
 * them by value. equals uses Float.compare, so NaN equals NaN while 0.0f and -0.0f differ. Each
 * coordinate feeds a chained hash through HashUtils.mix. toString produces
 * "ReflectiveCurveTo(x1=…, y1=…, x2=…, y2=…)".
 */
package unnamed;

public final class ReflectiveCurveSegment extends PathSegment
{
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    
    public ReflectiveCurveSegment(final float x1, final float y1, final float x2, final float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReflectiveCurveSegment)) {
            return false;
        }
        final ReflectiveCurveSegment other = (ReflectiveCurveSegment)o;
        return Float.compare(this.x1, other.x1) == 0 && Float.compare(this.y1, other.y1) == 0 && Float.compare(this.x2, other.x2) == 0 && Float.compare(this.y2, other.y2) == 0;
    }
    
    @Override
    public final int hashCode() {
        return Float.hashCode(this.y2) + HashUtils.mix(this.x2, HashUtils.mix(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = Exceptions.startString("ReflectiveCurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        sb.append(this.y2);
        sb.append(")");
        return sb.toString();
    }
}
