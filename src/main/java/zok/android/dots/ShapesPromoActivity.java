/*
 * Supplies the shapes promo's values to PromoActivity: a background drawable, an event-name
 * prefix, a preference key, and the free and paid package names. The base class reads these
 * through the overridden getters.
 */
package zok.android.dots;

public class ShapesPromoActivity extends PromoActivity {

    static final String PAID_PACKAGE_NAME = "com.anahoret.android.shapes";

    static final String FREE_PACKAGE_NAME = "zok.android.shapes";

    static final String PREFERENCE_KEY = "promo_shapes_showable";

    @Override
    protected int getBackgroundResource() {
        return R.drawable.promo_shapes;
    }

    @Override
    protected String getEventPrefix() {
        return "Promo Shapes";
    }

    @Override
    public String getPreferenceKey() {
        return PREFERENCE_KEY;
    }

    @Override
    public String getFreeAppPackageName() {
        return FREE_PACKAGE_NAME;
    }

    @Override
    public String getPaidAppPackageName() {
        return PAID_PACKAGE_NAME;
    }
}
