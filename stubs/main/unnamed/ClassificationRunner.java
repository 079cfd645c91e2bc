// Stand-in for Compose's text classification helper: classifies the packed (start << 32 | end) range of
// the text with the platform TextClassifier, without suspending.
package unnamed;

import android.view.textclassifier.TextClassifier;

public class ClassificationRunner {
    public Object classify(CharSequence text, long range, TextClassifier classifier, Object continuation) {
        int start = (int) (range >> 32), end = (int) range;
        if (classifier == null || text == null || start < 0 || end > text.length() || start >= end) return null;
        return classifier.classifyText(text, start, end, null);
    }
}
