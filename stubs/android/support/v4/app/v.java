// Stands in for the support library's FragmentPagerAdapter (support-v4 28.0.0) under its short
// name android.support.v4.app.v, as HomePagerAdapter extends it: it hands on to the served class.
package android.support.v4.app;

public abstract class v extends FragmentPagerAdapter {
    public v(FragmentManager fm) {
        super(fm);
    }
}
