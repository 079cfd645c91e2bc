/*
 * Runs in-app updates. It launches an update check on the given scope at most every few hours. It
 * verifies a downloaded APK against this app's package name, the offered version code and the
 * signing certificate hash. It starts a pending install intent from an activity. Check scheduling
 * is guarded by lock, while the install intent, the activity reference and the update info are
 * volatile. Progress is published through a state flow that starts idle and is exposed read-only.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.quarovo.vpn.ui.MainActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UpdateManager {
   public final Context context;
   public final CoroutineScope scope;
   public final UpdatingFlag updating;
   public final MutableStateFlow stateFlow;
   public final StateFlow uiState;
   public final Object lock;
   public long lastCheckMillis;
   public volatile Intent pendingInstallIntent;
   public volatile boolean checking;
   public volatile WeakReference activityRef;
   public boolean installRequested;
   public Job pendingJob;
   public Job checkJob;
   public volatile JSONObject updateInfo;
   public final Lazy dataStore;
   public final Lazy expectedHash;
   public final InstallReceiver installReceiver;

   public UpdateManager(Context context, Lazy dataStore, CoroutineScope scope, UpdatingFlag updating) {
      super();
      this.context = context;
      this.scope = scope;
      this.updating = updating;
      this.dataStore = dataStore;
      // The flow starts idle, and uiState is a read-only view of the same flow.
      this.stateFlow = StateFlowKt.MutableStateFlow(UpdateIdle.INSTANCE);
      this.uiState = FlowKt.asStateFlow(this.stateFlow);
      this.lock = new Object();
      this.expectedHash = LazyKt.lazy(new LazyInitializer(this, (byte)28));
      this.installReceiver = new InstallReceiver(this);
   }

   // Returns the lowercase hex SHA-256 of each signing certificate of the package.
   public static ArrayList getSigningCertHashes(PackageInfo info) throws IOException, NoSuchAlgorithmException {
      Signature[] signers;
      // From API 28 the signers are the current APK content signers from signingInfo. Earlier
      // releases use the signatures array.
      if (Build.VERSION.SDK_INT >= 28) {
         SigningInfo signingInfo = info.signingInfo;

         if (signingInfo != null)
            signers = signingInfo.getApkContentsSigners();
         else
            signers = null;
      }
      else
         signers = info.signatures;

      // Missing signer data produces an empty list instead of null.
      if (signers == null)
         signers = new Signature[0];

      ArrayList hashes = new ArrayList(signers.length);
      for (int index = 0; index < signers.length; index++) {
         Signature signature = signers[index];
         // A new digest instance is used for each signer, so no state carries over between
         // certificates.
         byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
         StringBuilder builder = new StringBuilder();
         builder.append("");
         int count = 0;
         for (byte value : digest) {
            if (++count > 1) {
               builder.append("");
            }
            // %02x pads each byte to two hex digits: 0x0a gives 0a and -1 gives ff. A SHA-256 hash
            // therefore becomes 64 characters.
            builder.append(String.format("%02x", value));
         }
         builder.append("");
         hashes.add(builder.toString());
      }
      return hashes;
   }

   public final boolean verifyApk(File file, JSONObject info) throws IOException, NoSuchAlgorithmException {
      Object archiveInfo;
      try {
         PackageManager packageManager = context.getPackageManager();
         int sdk = Build.VERSION.SDK_INT;
         // API 33 and later take their flags from SigningFlags. API 28 to 32 ask for signing
         // certificates, and older releases ask for signatures, matching how getSigningCertHashes
         // reads them.
         if (sdk >= 33) {
            archiveInfo = packageManager.getPackageArchiveInfo(file.getPath(), SigningFlags.signingFlags());
         } else if (sdk >= 28) {
            archiveInfo = packageManager.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNING_CERTIFICATES);
         } else {
            archiveInfo = packageManager.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
         }
      } catch (Throwable e) {
         archiveInfo = new Result.Failure(e);
      }

      // Any failure while reading the archive becomes a Result.Failure and then null, so an
      // unreadable file fails verification.
      PackageInfo packageInfo = (PackageInfo)(archiveInfo instanceof Result.Failure ? null : archiveInfo);
      if (packageInfo == null) {
         return false;
      }

      ArrayList hashes = getSigningCertHashes(packageInfo);
      // Every check must hold. The package name must equal this app's, and the version code must
      // equal info's version_code, where a missing key reads as 0. There must be exactly one
      // signer, and its hash must match both the lazily computed expected hash and info's
      // cert_sha256.
      return ObjectUtils.equal(packageInfo.packageName, context.getPackageName())
            && (Build.VERSION.SDK_INT >= 28 ? PackageInfoCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode) == info.optLong("version_code")
            && hashes.size() == 1 && ObjectUtils.equal(hashes.get(0), (String)this.expectedHash.getValue())
            && ObjectUtils.equal(hashes.get(0), info.optString("cert_sha256"));
   }

   public final void checkForUpdateIfDue() {
      long now = System.currentTimeMillis();
      synchronized (this.lock) {
         Job check = this.checkJob;
         // A check starts only when neither checkJob nor pendingJob is active and no earlier check
         // is recorded, or the last one is at least 21,600,000 ms old. For example, a last check
         // at 1,000 and now at 21,600,999 are one ms apart from the limit, so nothing starts.
         if (check == null || !check.isActive()) {
            Job pending = this.pendingJob;
            if (pending == null || !pending.isActive()) {
               long last = this.lastCheckMillis;
               // Checks at most once every six hours.
               if (last <= 0L || now - last >= 21600000L) {
                  // The timestamp and the job are both set inside the lock. A concurrent caller
                  // therefore sees either the new job or the recent timestamp.
                  this.lastCheckMillis = now;
                  this.checkJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateCheckJob(this, now, null, (byte)2));
                  return;
               }
            }
         }
      }
   }

   public final void resetState() {
      try {
         // A failure while clearing the updating flag is swallowed so that the state flow is still
         // updated.
         this.updating.set(Boolean.FALSE);
      } catch (Throwable e) {
         // Failures are ignored.
      }

      this.stateFlow.setValue(DownloadingUpdateState.INSTANCE);
   }

   public final File getApkFile() {
      // Every call returns the same path under the app's cache directory.
      return new File(this.context.getCacheDir(), "updates/quarovo.apk");
   }

   public final StateFlow getUiState() {
      return this.uiState;
   }

   public final void launchPendingInstall(MainActivity activity) {
      Intent intent = this.pendingInstallIntent;

      if (intent != null) {
         // The intent is cleared before launching, so a later call does not start it again even if
         // this launch fails.
         this.pendingInstallIntent = null;
         // Only a weak reference is kept, so the manager does not keep the activity alive.
         this.activityRef = new WeakReference(activity);

         Object outcome;
         try {
            activity.startActivity(intent);
            outcome = Unit.INSTANCE;
         } catch (Throwable e) {
            outcome = new Result.Failure(e);
         }

         // When the activity cannot be started, resetState runs. A null intent leads to no action
         // at all.
         if (outcome instanceof Result.Failure) {
            this.resetState();
         }
      }
   }
}
