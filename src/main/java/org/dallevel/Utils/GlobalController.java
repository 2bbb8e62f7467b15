/*
 * Holds the app's fixed server endpoints and one shared mutable value. Host and port are read once
 * from JVM system properties, with fallbacks, when the class is first initialized. Each
 * Trading_project endpoint is then joined from scheme, host, port and path. Because the fields are
 * static final, the URLs stay fixed for the life of the process: setting server.ip or server.port
 * later changes nothing. Endpoints ending in a slash are shaped to take one more path segment, and
 * several names resolve to the same URL.
 */
package org.dallevel.Utils;

import android.app.Application;

import org.dallevel.Model.Scheme;

public class GlobalController extends Application {
    /**
     * Read through System.getProperty with a fallback, so a missing property never yields null and
     * the URLs below always contain a host.
     */
    public static final String SERVER_IP =
            System.getProperty("server.ip", "203.0.113.10");
    /**
     * Kept as a String, not an int, because it is only ever concatenated into URLs; it is not
     * checked to be numeric.
     */
    public static final String SERVER_PORT = System.getProperty("server.port", "8080");

    /**
     * Every endpoint below repeats the same concatenation, so a change of scheme or context path
     * has to be made in each line separately.
     */
    public static final String ADDBANKDETAILS =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/addbank";
    public static final String AccountDetailss =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/account";
    public static final String CHANGEDEFAULTACCOUNT =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/changedefaultaccount";
    /**
     * The trailing slash means any value added to this string becomes the next path segment rather
     * than part of the resource name.
     */
    public static final String CITIES =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/getcity/";
    public static final String COUNTRIES =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/getcountry";
    public static final String COUNT_COUPONS =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/getcuponcounts/";
    public static final String CancelPurchase =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/cancelGoldpurchase";
    public static final String DEFAULTADDRESSET =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/defaultaddress/";
    public static final String DELETEROWADDRES =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/deleteaddress/";
    public static final String DeliverGold =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/deliverydetails/";
    public static final String ENCASHEAwaitingCOUPONS =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/encashedcoupons/";
    public static final String EditAddress =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/updateaddress";
    // COUPONS
    public static final String Encashed_URL =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/coupons/";

    /**
     * Resolves to the same URL as FORGOTURL_URL, so both names reach one endpoint.
     */
    public static final String FORGOTNEWPASSWORD =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/forgotpwd";
    public static final String FORGOTOTP =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/otpforpwd";
    //forgot
    public static final String FORGOTURL_URL = "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/forgotpwd";

    public static final String GETADDRESList =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/getaddress/";
    public static final String GETALLDATA =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/getdetail/";
    public static final String GETBANKDERAILS =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/getbankdetails";
    public static final String GETCOUPONDETAILSBYID =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/getcoupondeatails/";
    public static final String GETNOTIFICATION =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/mynotification/";

    public static final String GETPRODUCTBYTYPE =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/getpro";

    public static final String GOLDPURCHASE =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/Goldpurchase/";
    /**
     * Equals GOLDPURCHASE followed by the literal four-character text null as its last path
     * segment.
     */
    public static final String GOLDPURCHASE1 =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/Goldpurchase/null";



    public static final String GOLDRATE =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/goldrate";
    public static final String GOLDSELL =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/GoldSale/";
    public static final String GoldSellList =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/Goldselllist";
    public static final String Goldtodelivery =   "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/Goldgrms/";
    /**
     * The one entry not built from SERVER_IP and SERVER_PORT: it uses HTTPS on a fixed outside
     * host, so the server properties do not affect it.
     */
    public static final String IFSC = "https://ifsc.razorpay.com/";
    public static final String INCENTIVELIST =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/incentiveList/";
    /**
     * Uses its own context root instead of Trading_project, so image files are served from a
     * sibling path on the same host and port.
     */
    public static final String Imagepath =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/TradingimageFiles/";

    /**
     * Same URL as LOGIN; the two names are interchangeable as far as this class is concerned.
     */
    public static final String InviteList =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/login";

    public static final String JOININCENTIVEPROGRAM =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/IncentivePrg";

    public static final String LOGIN = "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/login";
    public static final String MATUREDSCHEME = "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/maturedscheme/";
    public static final String MOBILECONFIRMATION = "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/mobileconfirmation";
    public static final String MYTRASACATION =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/mytransactions/";

    public static final String REFERALCODE =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/refercode/";
    /**
     * Identical in value to REFERALCODE.
     */
    public static final String REFERCODE =   "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/refercode/";

    public static final String REMOVEACCOUNT =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/removeaccount";
    public static final String RESETPWD =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/resetpwd";
    /**
     * Identical in value to GoldSellList.
     */
    public static final String RemaingGoldSellList =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/Goldselllist";

    public static final String SAVEDEVICEDETAILS =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/saveDeviceDetails";
    public static final String SAVEPAYMENT = "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/savepayment";
    /**
     * The parentheses do not change the value; it equals SAVEPAYMENT.
     */
    public static final String SAVEPAYMENTS = ("http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/savepayment");
    public static final String SCHEMEDETAILS = "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/Schemedetail";
    public static final String SCHEMEMASTER = "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/Schememaster";
    public static final String SCHEMEREGISTRATION =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/schemeregistration";
    /**
     * The base without a trailing slash; appending a path to it needs its own leading slash.
     */
    public static final String SERVERURI =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project";
    public static final String SIGNUP =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/signup";

    public static final String STATEIES =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/getstate/";
    public static final String SaveNewADDRES =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/address";
    public static final String SchemePURCHASELIST =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/Goldpurchaselist";
    public static final String UNMATUREDSCHEME =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/unmaturedscheme/";

    public static final String UPDATEPROFILE =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/updateprofile";
    public static final String ValidateCancelation =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/validateCancelation";
    public static final String WITHDRAW =  "http://" + SERVER_IP + ":" + SERVER_PORT + "/Trading_project/withdraw";
    /**
     * A static, non-final field that any code in the process can read or replace; it is null until
     * something assigns it.
     */
    public static Scheme getschemes;
}
