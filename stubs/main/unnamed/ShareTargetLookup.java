// Stand-in for Compose's share-target lookup: the activities that take shared plain text.
package unnamed;

public final class ShareTargetLookup {
    public static final ShareTargetLookup INSTANCE = new ShareTargetLookup();
    public Object queryTextShareActivities(android.content.Context context) {
        return context.getPackageManager().queryIntentActivities(new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain"), 0);
    }
}
