/*
 * Takes a snapshot of the permission names a view asks for and defines a PermissionRequest that
 * prompts for them. The constructor reads the view's map once and keeps only its keys. The inner
 * request holds its activity weakly, asks the system for its permissions under REQUEST_CODE, and
 * reports cancel back to the holder's view.
 */
package com.pridedor.sdmoney.common.permission;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class PermissionHolder {
    private IPermissionView mPermissionView;

    /**
     * Request code for every permission prompt made here. Results come back to the activity's
     * onRequestPermissionsResult with this code.
     */
    private static final int REQUEST_CODE = 0;

    private String[] mPermissisons;

    public PermissionHolder(IPermissionView view) {
        mPermissionView = view;
        HashMap<String, String> permissions = view.getPermissions();
        // A null map produces an empty array, so the field is never null.
        if (permissions == null) {
            mPermissisons = new String[0];
        } else {
            // Only the keys are kept and the map values are dropped. Their order follows HashMap
            // iteration, not insertion order.
            mPermissisons = permissions.keySet().toArray(new String[permissions.size()]);
        }
    }

    private class RealPermissionRequest implements PermissionRequest {
        private String message;
        private String[] permissions;
        private WeakReference<Activity> weakActivity;

        public RealPermissionRequest(Activity activity, String message, String[] permissions) {
            this.message = message;
            this.permissions = permissions;
            this.weakActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public String message() {
            return this.message;
        }

        @Override
        public void process() {
            // With the weak reference the activity can still be collected. If it is already gone,
            // process returns without prompting.
            Activity activity = this.weakActivity.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, this.permissions, REQUEST_CODE);
        }

        @Override
        public void cancel() {
            // Cancel notifies the holder's view, not the activity.
            mPermissionView.onPermissionDenied();
        }
    }
}
