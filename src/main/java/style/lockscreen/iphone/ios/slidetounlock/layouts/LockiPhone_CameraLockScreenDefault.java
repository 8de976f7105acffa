/*
 * Inflates a camera lock-screen page from a layout resource and keeps the view, its context and
 * its intended parent in static fields, so other code reaches it through getInstance. launchCamera
 * passes the request to a running ControllOrStartSystemActivity, or starts that activity with a
 * "key_start" extra of "iphone_camera" when none is running.
 */
package style.lockscreen.iphone.ios.slidetounlock.layouts;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import style.lockscreen.iphone.ios.slidetounlock.R;
import style.lockscreen.iphone.ios.slidetounlock.views.ControllOrStartSystemActivity;

public class LockiPhone_CameraLockScreenDefault extends RelativeLayout {

    public static ViewGroup mViewGroup;
    public static LockiPhone_CameraLockScreenDefault instance;
    public static Context mContext;

    public LockiPhone_CameraLockScreenDefault(Context context) {
        super(context);
    }

    public LockiPhone_CameraLockScreenDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockiPhone_CameraLockScreenDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static LockiPhone_CameraLockScreenDefault getInstance() {
        return instance;
    }

    /**
     * Must run before launchCamera, which relies on the mContext set here; passing false to
     * inflate means the view is not yet added to viewGroup.
     */
    public static LockiPhone_CameraLockScreenDefault inflateInstance(Context context, ViewGroup viewGroup) {
        mContext = context;
        mViewGroup = viewGroup;
        LayoutInflater mInflater = LayoutInflater.from(context);
        instance = (LockiPhone_CameraLockScreenDefault) mInflater.inflate(R.layout.iphone_camera_layout_default, viewGroup, false);
        return instance;
    }

    public void releaseFocus() {
        clearFocus();
    }

    public void launchCamera() {
        if(ControllOrStartSystemActivity.getInstance() != null) {
            ControllOrStartSystemActivity.getInstance().openCamera();
        } else {
            Intent intent = new Intent(mContext, ControllOrStartSystemActivity.class);
            // mContext need not be an Activity, and starting an activity from a non-Activity
            // context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_start", "iphone_camera");
            mContext.startActivity(intent);
        }
    }
}
