// Stand-in for kotlin stdlib collection and result helpers (CollectionsKt/ResultKt) plus Handler.createAsync, renamed.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Sets {
    public static List listOf(Object[] items) { return Arrays.asList(items); }

    public static List listOf(Object item) { return Collections.singletonList(item); }

    public static Iterable singletonList(Object item) { return Collections.singletonList(item); }

    public static Handler asyncHandler(Looper looper) { return Handler.createAsync(looper); }

    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }

    public static int lastIndex(List list) { return list.size() - 1; }
}
