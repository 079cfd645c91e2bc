// Stand-in for androidx's ComponentActivity as a Compose host: registers result launchers (answers from
// onActivityResult/onRequestPermissionsResult go to their callbacks), keeps the rememberSaveable values of its
// ComposeView across recreation (the saved instance state), disposes the composition when destroyed and lets
// Back (or a tap outside it) dismiss a shown bottom sheet.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

public abstract class ComposeActivity extends Activity {
    public static final int DEFAULT_INDEX = 0, STATE_FLAGS = 0;
    static final String SAVED = "unnamed.ComposeView.saveable";
    final ArrayList<ActivityResultLauncher> launchers = new ArrayList<>();
    ComposeView composeView;
    HashMap<String, ArrayList<Object>> restored;

    public ActivityResultLauncher registerLauncher(PermissionCallback callback, ResultContract contract) {
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, launchers.size() + 1, contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @SuppressWarnings("unchecked")
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) restored = (HashMap<String, ArrayList<Object>>) savedInstanceState.getSerializable(SAVED);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (composeView != null) outState.putSerializable(SAVED, composeView.saveState());
    }

    @Override protected void onDestroy() {
        if (composeView != null) composeView.dispose();
        super.onDestroy();
    }

    /** Back dismisses a shown bottom sheet first, as Material's sheet does; else the activity handles it. */
    @Override public void onBackPressed() {
        Function0 dismiss = composeView == null ? null : sheetDismiss(composeView.composer.root);
        if (dismiss == null) {
            super.onBackPressed();
            return;
        }
        dismiss.invoke();
        // At once, so a second Back does not reach the sheet again before the posted recomposition.
        composeView.recompose();
    }

    static Function0 sheetDismiss(UiNode node) {
        UiNode sheet = sheet(node);
        return sheet == null ? null : (Function0) sheet.onBack;
    }

    static UiNode sheet(UiNode node) {
        if (node.onBack != null) return node;
        for (UiNode child : node.children) {
            UiNode sheet = sheet(child);
            if (sheet != null) return sheet;
        }
        return null;
    }

    /** A tap outside a shown bottom sheet lands on its scrim, which only dismisses the sheet, as Material's does. */
    public boolean tapOutsideSheet(View target) {
        UiNode sheet = composeView == null ? null : sheet(composeView.composer.root);
        if (sheet == null || sheet.look == null) return false;
        for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == sheet.look.view) return false;
        }
        onBackPressed();
        return true;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < 1 || requestCode > launchers.size()) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ActivityResultLauncher launcher = launchers.get(requestCode - 1);
        launcher.callback.onResult(launcher.contract.activityResult(resultCode, data));
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode < 1 || requestCode > launchers.size()) return;
        ActivityResultLauncher launcher = launchers.get(requestCode - 1);
        launcher.callback.onResult(launcher.contract.permissionResult(grantResults));
    }
}
