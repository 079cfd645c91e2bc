// Stand-in for Compose's share-target lookup: the activities that take shared plain text.
package unnamed;

public final class zh0 {
    public static final zh0 t = new zh0();
    public Object i(android.content.Context context) {
        return context.getPackageManager().queryIntentActivities(new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain"), 0);
    }
}
