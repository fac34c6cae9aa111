/*
 * Holds feature switches as constants in one nested interface, and every one is currently false.
 * Interface fields are implicitly public static final, and boolean literals are compile-time
 * constants. Code that reads them gets the value inlined, so it must be recompiled after a flag
 * changes.
 */
package com.galnoto.fieldweb.Util;

public class Features {

    /**
     * Each flag stands alone; nothing here ties one switch to another, so turning on ADD_TASK does
     * not turn on EDIT_TASK or any related flag.
     */
    public interface Common {

        boolean LOGIN = false;
        boolean SIGN_UP = false;
        boolean CALL_CUSTOMER = false;
        boolean SMS_CUSTOMER = false;
        boolean ADD_TASK = false;
        boolean EDIT_TASK = false;
        boolean TASK_LIST = false;
        boolean ENQUIRY_LIST = false;
        boolean ENQUIRY_FORM = false;
        boolean ENQUIRY_ADD_TASK = false;
        boolean DASHBOARD = false;
        boolean ITEM_INVENTORY = false;
        boolean AMC_LIST = false;
        boolean ADD_AMC = false;
        boolean AMC_ADD_TASK = false;
        boolean EXPENDITURE = false;
        boolean ADD_BALANCE = false;
        boolean DEDUCT_BALANCE = false;
        boolean PASSBOOK = false;
        boolean FORGOT_PASSWORD = false;
        boolean DISCLAIMER = false;
        boolean HEALTH_AND_SAFETY = false;
        boolean CHANGE_PASSWORD = false;
        boolean CONTACT_SUPPORT = false;
        boolean CHANGE_LANGUAGE = false;
        boolean DOWNLOAD_EMPLOYEE_LIST = false;
        boolean GENERATE_INVOICE = false;
        boolean NOTIFICATION = false;
        boolean PROFILE = false;
        boolean EMPLOYEE_LIST = false;
        boolean ATTENDANCE = false;
        boolean ADD_TECHNICIANS = false;
        boolean CHECK_IN = false;
        boolean CHECK_OUT = false;
        boolean CUSTOMER_LIST = false;
        boolean LOCATION = false;
        boolean ITEM_ISSUED = false;
        boolean ASSIGN_ITEM = false;
        boolean ISSUE_ITEM = false;
        boolean ADD_ITEM = false;
        boolean EXPENSE_LIST = false;
        boolean EDIT_PROFILE = false;
    }
}
