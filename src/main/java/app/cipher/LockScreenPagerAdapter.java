/*
 * Supplies a fixed three-page pager for the lock screen: a passcode layout at position 0, the main
 * lock layout at 1 and a camera layout at 2. Each page is built by its layout class's
 * inflateInstance, and the first two are started with show(). destroyItem undoes this by position,
 * calling dismiss() or releaseFocus(). The page view itself is returned as the page key and
 * matched by identity in isViewFromObject.
 */
package app.cipher;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import style.lockscreen.iphone.ios.slidetounlock.layouts.LockiPhone_CameraLockScreenDefault;
import style.lockscreen.iphone.ios.slidetounlock.layouts.LockiPhone_LockScreenLayout;
import style.lockscreen.iphone.ios.slidetounlock.layouts.LockiPhone_PasscodeScreenLayout;

public class LockScreenPagerAdapter extends PagerAdapter {
    private Context mContext;

    public LockScreenPagerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The count is fixed at three because instantiateItem and destroyItem handle only
        // positions 0 to 2.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout viewItem = null;
        if (position == 0) {
            viewItem = LockiPhone_PasscodeScreenLayout.inflateInstance(mContext, container);
            ((LockiPhone_PasscodeScreenLayout)viewItem).show();
        } else if (position == 1) {
            viewItem = LockiPhone_LockScreenLayout.inflateInstance(mContext, container);
            ((LockiPhone_LockScreenLayout)viewItem).show();
        } else if (position == 2) {
            viewItem = LockiPhone_CameraLockScreenDefault.inflateInstance(mContext, container);
        }
        // The returned view doubles as the page key object, and isViewFromObject compares it to
        // the view by reference.
        viewItem.setTag(position);
        return viewItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each cast must match the class that instantiateItem created for the same position.
        if (position == 0) {
            ((LockiPhone_PasscodeScreenLayout) object).dismiss();
        } else if (position == 1) {
            ((LockiPhone_LockScreenLayout)object).dismiss();
        } else if (position == 2) {
            ((LockiPhone_CameraLockScreenDefault)object).releaseFocus();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default returns POSITION_UNCHANGED, so notifyDataSetChanged never
        // rebuilds existing pages.
        return super.getItemPosition(object);
    }
}
