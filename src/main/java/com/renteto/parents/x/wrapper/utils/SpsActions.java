/*
 * Reads and writes the app's persisted settings through the Sps singleton, with one static method
 * per value or group of values and every key string kept in the private Keys class. Getters pass a
 * default for a missing key. The grouped getters for student, brand, merchant, web-view address
 * and city rebuild a result object, or return an empty placeholder or null when the identifying
 * fields are blank. Cache freshness for campus cities and categories is stored by a mark method as
 * a millisecond timestamp. A matching method checks that timestamp against a fixed lifetime.
 */
package com.renteto.parents.x.wrapper.utils;

import android.text.TextUtils;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.utils.Sps;
import com.renteto.parents.x.api.result.BranchBean;
import com.renteto.parents.x.ui.WebViewConfigActivity;

import java.util.Date;

public class SpsActions {
    private static final String TAG = SpsActions.class.getSimpleName();

    /**
     * True only after markMainLaunched; clearMainLaunchedStatus removes the key, so this reads
     * false again.
     */
    public static boolean isMainLaunched() {
        return Sps.getInstance().getBoolean(Keys.IS_LAUNCHED, false);
    }

    public static void clearMainLaunchedStatus() {
        Sps.getInstance().removeKey(Keys.IS_LAUNCHED);
    }

    public static void markMainLaunched() {
        Sps.getInstance().addBoolean(Keys.IS_LAUNCHED, true);
    }

    /**
     * An empty or null address is ignored, so any address saved earlier is kept.
     */
    public static void saveMerchantAddress(String MERCHANT_ROOT_CAMPUS_ADDRESS) {
        if (!TextUtils.isEmpty(MERCHANT_ROOT_CAMPUS_ADDRESS)) {
            Sps.getInstance().addString(Keys.MERCHANT_ROOT_CAMPUS_ADDRESS, MERCHANT_ROOT_CAMPUS_ADDRESS);
        }
    }

    public static void setCategoryUpdateTime(String CATEGORY_UPDATE_TIME) {
        Sps.getInstance().addString(Keys.CATEGORY_UPDATE_TIME, CATEGORY_UPDATE_TIME);
    }

    public static void setDialogShowTime(String DIALOG_SHOW_TIME) {
        Sps.getInstance().addString(Keys.DIALOG_SHOW_TIME, DIALOG_SHOW_TIME);
    }

    public static void setInvoiceType(String INVOICETYPE) {
        Sps.getInstance().addString(Keys.INVOICETYPE, INVOICETYPE);
    }

    public static String getInvoiceType() {
        return Sps.getInstance().getString(Keys.INVOICETYPE, "");
    }

    public static void setStatisticsId(String statisticsId) {
        Sps.getInstance().addString(Keys.statisticsId, statisticsId);
    }

    public static void setSignatureModel(boolean signatureModel) {
        Sps.getInstance().addBoolean(Keys.signatureModel, signatureModel);
    }

    /**
     * getSignatureModel and getGuideLayer both default to true until a value is saved, while
     * getProtocolClick defaults to false.
     */
    public static boolean getSignatureModel() {
        return Sps.getInstance().getBoolean(Keys.signatureModel, true);
    }

    public static void setGuideLayer(boolean guideLayer) {
        Sps.getInstance().addBoolean(Keys.guideLayer, guideLayer);
    }

    public static boolean getGuideLayer() {
        return Sps.getInstance().getBoolean(Keys.guideLayer, true);
    }

    public static String getStatisticsId() {
        return Sps.getInstance().getString(Keys.statisticsId, "");
    }

    public static void setLoginPhone(String phone) {
        Sps.getInstance().addString(Keys.loginPhone, phone);
    }

    public static String getLoginPhone() {
        return Sps.getInstance().getString(Keys.loginPhone, "");
    }

    public static String getDialogShowTime() {
        return Sps.getInstance().getString(Keys.DIALOG_SHOW_TIME, "");
    }

    public static void setNetWorkType(String NET_WORK_TYPE) {
        Sps.getInstance().addString(Keys.NET_WORK_TYPE, NET_WORK_TYPE);
    }

    public static String getNetWorkType() {
        return Sps.getInstance().getString(Keys.NET_WORK_TYPE, "");
    }

    public static void clearCategoryUpdateTime() {
        Sps.getInstance().removeKey(Keys.CATEGORY_UPDATE_TIME);
    }

    public static String merchantAddress() {
        return Sps.getInstance().getString(Keys.MERCHANT_ROOT_CAMPUS_ADDRESS, "");
    }

    /**
     * Set by markNeedReloadCategories and reported until clearReloadCategoriesFlag removes the
     * key; false when the key is absent.
     */
    public static boolean needReloadCategories() {
        return Sps.getInstance().getBoolean(Keys.RELOAD_CATEGORIES_FLAG, false);
    }

    public static void clearReloadCategoriesFlag() {
        Sps.getInstance().removeKey(Keys.RELOAD_CATEGORIES_FLAG);
    }

    public static void markNeedReloadCategories() {
        Sps.getInstance().addBoolean(Keys.RELOAD_CATEGORIES_FLAG, true);
    }

    /**
     * Reads true until markBooted stores false. No method in this class removes the key, so it
     * then stays false.
     */
    public static boolean isFirstBoot() {
        return Sps.getInstance().getBoolean(Keys.FIRST_BOOT_FLAG, true);
    }

    public static void markBooted() {
        Sps.getInstance().addBoolean(Keys.FIRST_BOOT_FLAG, false);
    }

    /**
     * Returns the text written by saveLngLat, or "0" when nothing has been saved yet.
     */
    public static String lng() {
        return Sps.getInstance().getString(Keys.LOCATION_LNG, "0");
    }

    public static String lat() {
        return Sps.getInstance().getString(Keys.LOCATION_LAT, "0");
    }

    /**
     * Both values must exceed 1 or neither is saved, so a (0, 0) or negative fix keeps the last
     * stored pair. For example, (116.4, 39.9) is stored as "116.4" and "39.9".
     */
    public static void saveLngLat(double lng, double lat) {
        if (lng > 1 && lat > 1) {
            Sps.getInstance().addString(Keys.LOCATION_LNG, String.valueOf(lng));
            Sps.getInstance().addString(Keys.LOCATION_LAT, String.valueOf(lat));
        }
    }

    public static void setProtocolClick(boolean protocolClick) {
        Sps.getInstance().addBoolean(Keys.procotolClick, protocolClick);
    }

    public static boolean getProtocolClick() {
        return Sps.getInstance().getBoolean(Keys.procotolClick, false);
    }

    public static void saveCity(String name, String id) {
        Sps.getInstance().addString(Keys.LAST_CITY_ID, id);
        Sps.getInstance().addString(Keys.LAST_CITY_NAME, name);
    }

    public static void saveBrand(String merchant_brand_id, String merchant_brand_name, String logo) {
        Sps.getInstance().addString(Keys.BRAND_ID, merchant_brand_id);
        Sps.getInstance().addString(Keys.BRAND_NAME, merchant_brand_name);
        Sps.getInstance().addString(Keys.BRAND_LOGO, logo);
    }

    /**
     * Leaves any saved logo in place, so getBrand can pair the new id and name with an older logo.
     */
    public static void saveBrand(String merchant_brand_id, String merchant_brand_name) {
        Sps.getInstance().addString(Keys.BRAND_ID, merchant_brand_id);
        Sps.getInstance().addString(Keys.BRAND_NAME, merchant_brand_name);
    }

    /**
     * Values are stored as given; getStudent later treats an empty id or name as no student.
     */
    public static void saveStudent(String student_id, String stuent_name, String student_avatar, String age, String student_num) {
        Sps.getInstance().addString(Keys.STUDENT_ID, student_id);
        Sps.getInstance().addString(Keys.STUDENT_NAME, stuent_name);
        Sps.getInstance().addString(Keys.STUDENT_AVATAR, student_avatar);
        Sps.getInstance().addString(Keys.STUDENT_AGE, age);
        Sps.getInstance().addString(Keys.STUDENT_NUM, student_num);
    }

    /**
     * Writes empty strings instead of removing the keys, which getStudent then reads as the empty
     * placeholder.
     */
    public static void clearStudent() {
        Sps.getInstance().addString(Keys.STUDENT_ID, "");
        Sps.getInstance().addString(Keys.STUDENT_NAME, "");
        Sps.getInstance().addString(Keys.STUDENT_AVATAR, "");
        Sps.getInstance().addString(Keys.STUDENT_AGE, "");
        Sps.getInstance().addString(Keys.STUDENT_NUM,"");
    }

    public static LoginResponse.Result.Student getStudent() {
        String sid = Sps.getInstance().getString(Keys.STUDENT_ID, "");
        String sName = Sps.getInstance().getString(Keys.STUDENT_NAME, "");
        String avatar = Sps.getInstance().getString(Keys.STUDENT_AVATAR, "");
        String age = Sps.getInstance().getString(Keys.STUDENT_AGE, "");
        String sNum = Sps.getInstance().getString(Keys.STUDENT_NUM, "");
        // The placeholder has five empty fields. The constructor takes the name before the id, the
        // reverse of the order in which saveStudent receives them.
        return (TextUtils.isEmpty(sid) || TextUtils.isEmpty(sName)) ? new LoginResponse.Result.Student("", "","","","") : new LoginResponse.Result.Student(sName, sid, avatar, age,sNum);
    }

    public static BranchBean getBrand() {
        String brandID = Sps.getInstance().getString(Keys.BRAND_ID, "");
        String brandName = Sps.getInstance().getString(Keys.BRAND_NAME, "");
        String brandLogo = Sps.getInstance().getString(Keys.BRAND_LOGO, "");

        // With no id or name, the two-argument constructor builds an empty brand and the saved
        // logo is dropped.
        return (TextUtils.isEmpty(brandID) || TextUtils.isEmpty(brandName)) ? new BranchBean("", "") : new BranchBean(brandID, brandName, brandLogo);
    }

    public static void saveMerchant(String merchantName, String merchantNamId, String logo, String share_merchant_name) {
        Sps.getInstance().addString(Keys.MERCNANTNAME, merchantName);
        Sps.getInstance().addString(Keys.MERCNANTID, merchantNamId);
        Sps.getInstance().addString(Keys.MERCNANTLOGO, logo);
        Sps.getInstance().addString(Keys.SHORTMERCHANTNAME, share_merchant_name);
    }

    public static LoginResponse.Result.Merchant getMerchant() {

        String name = Sps.getInstance().getString(Keys.MERCNANTNAME, "");
        String id = Sps.getInstance().getString(Keys.MERCNANTID, "");
        String logo = Sps.getInstance().getString(Keys.MERCNANTLOGO, "");
        String shortMerchant = Sps.getInstance().getString(Keys.SHORTMERCHANTNAME, "");

        // Only the id decides here. A missing id returns null, so callers must check for null,
        // while an empty name, logo or short name still builds a merchant.
        return TextUtils.isEmpty(id) ? null : new LoginResponse.Result.Merchant(id, name, logo, shortMerchant);
    }

    public static void saveWebViewAddress(String ip, String port) {
        Sps.getInstance().addString(Keys.WEBVIEWIP, ip);
        Sps.getInstance().addString(Keys.WEBVIEWPORT, port);
    }

    public static WebViewConfigActivity.WebConfigAddress getWebViewConfig() {
        String ip = Sps.getInstance().getString(Keys.WEBVIEWIP, "");
        String port = Sps.getInstance().getString(Keys.WEBVIEWPORT, "");
        // Null unless both ip and port are non-empty.
        return (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)) ? null : new WebViewConfigActivity.WebConfigAddress(ip, port);
    }

    public static CampusCity getCurrentCity() {
        String cityName = Sps.getInstance().getString(Keys.LAST_CITY_NAME, "");
        String cityID = Sps.getInstance().getString(Keys.LAST_CITY_ID, "");

        // A missing city yields a placeholder with an empty id and a fixed display name, never
        // null.
        return (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(cityID)) ? new CampusCity("", "暂无校区") : new CampusCity(cityID, cityName);
    }

    public static void clearCurrentCity() {
        Sps.getInstance().addString(Keys.LAST_CITY_ID, "");
        Sps.getInstance().addString(Keys.LAST_CITY_NAME, "");
    }

    public static String cityName(String defaultName) {
        return Sps.getInstance().getString(Keys.LAST_CITY_NAME, defaultName);
    }

    public static String getCategoryUpdateTime() {
        return Sps.getInstance().getString(Keys.CATEGORY_UPDATE_TIME, "");
    }

    public static String cityId(String defaultId) {
        return Sps.getInstance().getString(Keys.LAST_CITY_ID, defaultId);
    }

    public static void markCampusCitiesCachedDate() {
        Sps.getInstance().addLong(Keys.CACHE_ALIVE_TIMEOUT_CITIES, currTimeStamp());
    }

    /**
     * Zero is read as never cached. The lifetime is 60 * 60 * 1000 = 3,600,000 ms, so a list
     * marked at time T goes stale once the clock passes T + 3,600,000.
     */
    public static boolean campusCitiesCachedOutOfDate() {
        long LAST_CACHED_TIME = Sps.getInstance().getLong(Keys.CACHE_ALIVE_TIMEOUT_CITIES);
        return LAST_CACHED_TIME == 0 || outOfTime(LAST_CACHED_TIME, 60 * 60 * 1000);
    }

    public static boolean categoriesCachedTimeOut() {
        long LAST_CACHED_TIME = Sps.getInstance().getLong(Keys.CACHE_ALIVE_TIMEOUT_CATEGORIES);
        // Same rule with 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms. That value still fits in an
        // int, so the product does not overflow before it is widened to long.
        return LAST_CACHED_TIME == 0 || outOfTime(LAST_CACHED_TIME, 7 * 24 * 60 * 60 * 1000);
    }

    public static void markCategoriesUpdateTime() {
        Sps.getInstance().addLong(Keys.CACHE_ALIVE_TIMEOUT_CATEGORIES, currTimeStamp());
    }

    /**
     * Wall-clock milliseconds since the epoch, used both to mark the caches and to check them.
     */
    public static long currTimeStamp() {
        return new Date().getTime();
    }

    /**
     * Only a time strictly later than start + validityTime counts as expired. Example: with start
     * 1,000 and validity 500, now 1,500 is still fresh and 1,501 is expired.
     */
    private static boolean outOfTime(long start, long validityTime) {
        return start + validityTime < currTimeStamp();
    }

    public static void savePushMessageContent(String content) {
        Sps.getInstance().addString(Keys.PUSH_MESSAGE_CONTENT, content);
    }

    public static String getPushMessageContent() {
        return Sps.getInstance().getString(Keys.PUSH_MESSAGE_CONTENT, "");
    }

    public static void savePushMessageTime(String content) {
        Sps.getInstance().addString(Keys.PUSH_MESSAGE_TIME, content);

    }

    public static String getPushMessageTime() {
        return Sps.getInstance().getString(Keys.PUSH_MESSAGE_TIME, "");
    }

    public static String getMerchantName() {
        return Sps.getInstance().getString(Keys.MERCNANTNAME, "");
    }

    public static String getMerchantLogo() {
        return Sps.getInstance().getString(Keys.MERCNANTLOGO, "");
    }

    public static String getShortMerchantName() {
        // Falls back to the full merchant name when no short name is saved; the short-name key is
        // read twice.
        return TextUtils.isEmpty(Sps.getInstance().getString(Keys.SHORTMERCHANTNAME, "")) ? getMerchantName() : Sps.getInstance().getString(Keys.SHORTMERCHANTNAME, "");
    }

    /**
     * The key strings are what gets persisted, so changing a value, including the lower-case
     * student_avatar, cuts off data saved under the old string. Constant names need not match
     * their values.
     */
    private static final class Keys {
        public static final String IS_LAUNCHED = "IS_LAUNCHED";
        public static final String MERCHANT_ROOT_CAMPUS_ADDRESS = "MERCHANT_ROOT_CAMPUS_ADDRESS";
        public static final String CATEGORY_UPDATE_TIME = "CATEGORY_UPDATE_TIME";
        public static final String DIALOG_SHOW_TIME = "DIALOG_SHOW_TIME";
        public static final String INVOICETYPE = "INVOICETYPE";
        public static final String statisticsId = "statisticsId";
        public static final String signatureModel = "signatureModel";
        public static final String guideLayer = "guideLayer";
        public static final String loginPhone = "loginPhone";
        public static final String NET_WORK_TYPE = "NET_WORK_TYPE";
        public static final String RELOAD_CATEGORIES_FLAG = "RELOAD_CATEGORIES_FLAG";
        public static final String FIRST_BOOT_FLAG = "FIRST_BOOT_FLAG";
        public static final String LOCATION_LAT = "LOCATION_LAT";
        public static final String LOCATION_LNG = "LOCATION_LNG";
        public static final String procotolClick = "procotolClick";
        public static final String LAST_CITY_ID = "LAST_CITY_ID";
        public static final String LAST_CITY_NAME = "LAST_CITY_NAME";
        public static final String BRAND_ID = "BRAND_ID";
        public static final String BRAND_NAME = "BRAND_NAME";
        public static final String BRAND_LOGO = "BRAND_LOGO";
        public static final String STUDENT_AGE = "STUDENT_AGE";
        public static final String STUDENT_ID = "STUDENT_ID";
        public static final String STUDENT_AVATAR = "student_avatar";
        public static final String STUDENT_NAME = "STUDENT_NAME";
        public static final String STUDENT_NUM = "STUDENT_NUM";
        public static final String MERCNANTNAME = "MERCNANTNAME";
        public static final String MERCNANTID = "MERCNANTID";
        public static final String MERCNANTLOGO = "MERCNANTLOGO";
        public static final String SHORTMERCHANTNAME = "SHORTMERCHANTNAME";
        public static final String WEBVIEWIP = "WEBVIEWIP";
        public static final String WEBVIEWPORT = "WEBVIEWPORT";
        public static final String CACHE_ALIVE_TIMEOUT_CITIES = "CACHE_ALIVE_TIMEOUT_CITIES";
        public static final String CACHE_ALIVE_TIMEOUT_CATEGORIES = "CACHE_ALIVE_TIMEOUT_CATEGORIES";
        public static final String PUSH_MESSAGE_CONTENT = "PUSH_MESSAGE_CONTENT";
        public static final String PUSH_MESSAGE_TIME = "PUSH_MESSAGE_TIME";

    }
}
