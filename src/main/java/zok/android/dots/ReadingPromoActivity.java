/*
 * Supplies the reading promo's values to PromoActivity: a background drawable, an event-name
 * prefix, a preference key, and the free and paid package names. The base class reads these
 * through the overridden getters.
 */
package zok.android.dots;

public class ReadingPromoActivity extends PromoActivity {

    static final String PAID_PACKAGE_NAME = "com.intellijoy.android.reading";

    static final String FREE_PACKAGE_NAME = "com.intellijoy.android.reading.free";

    static final String PREFERENCE_KEY = "promo_reading_showable_2";

    @Override
    protected int getBackgroundResource() {
        return R.drawable.promo_reading;
    }

    @Override
    protected String getEventPrefix() {
        return "Promo Reading";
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
