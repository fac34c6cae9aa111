/*
 * Stores task work on the device in a SQLite file, FW_DB at version 3, with one table per kind of
 * record, from task acceptance and photos through closure details, items, checkpoints, FOC
 * requests and travelled path points. Each insert method opens a writable connection, copies DTO
 * getter values into named columns and closes it; list inserts put all their rows in one
 * transaction. The get methods run SELECT * and rebuild DTOs by fixed column position, so CREATE
 * column order and reader indexes must change together. All columns except the integer key are
 * TEXT. Accepted-task and summary rows carry a sync flag in isSyncDone, which the update methods
 * set to 1 and deleteSyncedRows deletes by.
 */
package com.galnoto.fieldweb.FieldWeb.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galnoto.fieldweb.DTO.FOC.AddFocDTO;
import com.galnoto.fieldweb.DTO.FSR.SaveSelectedChkPointData;
import com.galnoto.fieldweb.DTO.Task.AddPhotoBeforeTask;
import com.galnoto.fieldweb.DTO.Task.CustomFieldDTO;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskWithEarnedAmountNe;
import com.galnoto.fieldweb.DTO.TravelPathHistory.TravelledPathHistory;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Extending SQLiteOpenHelper means the file is opened lazily: the first getWritableDatabase or
 * getReadableDatabase call creates FW_DB through onCreate, or runs onUpgrade when the file's
 * stored version is below DATABASE_VERSION. Writers close the connection before returning; readers
 * leave it open. The next getWritableDatabase reopens a closed connection, so callers need no
 * setup beyond constructing the handler.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the file's stored version as
     * oldVersion. onUpgrade has a dedicated path only for a stored 2 going to 3; any other pair
     * goes straight to onCreate.
     */
    private static final int DATABASE_VERSION = 3;
    /**
     * Serves as the helper's file name and, in copyDataBase, names both the source file found
     * through getDatabasePath and the copy. Changing it makes the helper open a new, empty file on
     * next use.
     */
    private static String DATABASE_NAME = "FW_DB";

    //Table Names
    public static String TABLE_CHKPOINT_DATA = "chkPointData";

    //Table Columns Names
    private static final String CHKPOINTID = "CheckpointId";
    /**
     * Shared by the chkPointData table and the SelectedChkPoints table; in each it is the column
     * right after the first id column, so both readers take it from index 2.
     */
    private static final String FSRId = "fsrId";
    private static final String CATEGORYNAME = "CategoryName";
    /**
     * CATGORYID and CategoryID differ only in letter case, and SQLite compares column names
     * without regard to case, so "categoryId" and "CategoryId" name the same column wherever both
     * are used on one table.
     */
    private static final String CATGORYID = "categoryId";
    private static final String CategoryID = "CategoryId";
    private static final String CREATEDBY = "createdBy";
    private static final String UPDATEDBY = "updatedBy";
    /**
     * Last column of chkPointData, index 6, read back as an int by getChkPtData.
     */
    private static final String CHKPTSTATUSID = "checkpointStatusId";
    // New table names with numerical order
    public static String TABLE_ACCEPT_TASK_1 = "acceptTask1_tbl";
    public static String TABLE_REJECT_TASK_IMGDETAILS_2 = "TaskRejectedImageDtls_tbl";
    public static String TABLE_BEFORE_AFTER_IMG_DETAILS_3 = "BeforeAfterTaskImage_tbl";
    public static String TABLE_SUMMARY_DETAILS = "SummaryDetails_tbl";
    public static String TABLE_DEVICE_INFOLIST = "DeviceInfoList_tbl";
    public static String TABLE_TECHNICAL_NOTES = "TechnicalNotes_tbl";
    public static String TABLE_PREDEVICE_INFO = "PreDeviceInfo_tbl";
    public static String TABLE_USEDITEM = "UsedItem_tbl";
    public static String TABLE_MULTI_ITEM_ASSIGNED = "MultiItemAssigned_tbl";
    public static String TABLE_SELECTED_CHKPOINTS = "SelectedChkPoints_tbl";
    public static String TABLE_TASK_EXCESS_AMT_DETAILS = "TaskExcessAmtDetails_tbl";
    public static String TABLE_CUSTOM_FIELD = "CustomField_tbl";
    public static String TABLE_TASK_ADDRESS = "TaskAddress_tbl";
    public static String TABLE_RATEMODETSK_DETAILS = "RateModeTsk_tbl";
    public static String TABLE_ADD_FOC_1 = "AddFOC1_tbl";
    public static String TABLE_ADD_FOC_2 = "AddFOC2_tbl";

    // Column names for table 13
    private String AddressId = "AddressId";
    private String AddressName = "AddressName";
    private String StreetBuildingFlat = "StreetBuildingFlat";
    private String Address = "Address";
    private String LandMarkPACI = "LandMarkPACI";
    private String RepName = "RepName";
    private String RepNo = "RepNo";
    private String PinCode = "PinCode";
    private String City = "City";
    private String State = "State";

    //Add FOC
    //For Table 1 Column Names
    private static final String FOC_ID = "focId";
    /**
     * Holds the same text as ID_COL, the autoincrement key of every table built below.
     * insertRateModeTskDetails writes a value into it, so rows of that table get their key from
     * the caller instead of from SQLite.
     */
    private static final String ID = "id";
    /**
     * "userId" and the UserId constant ("UserId") differ only in case; because SQLite matches
     * column names case-insensitively, writes through USER_ID land in a UserId column, as in
     * insertSummaryDetails, insertAddFOC_1 and insertAddFOC_2.
     */
    private static final String USER_ID = "userId";

    /**********
     * Add FOC *
     **********/
//  FOC 1 columns
    private String FocRequestId = "FocRequestId";
    /**
     * These FOC 1 names, together with TaskId, IsActive, Notes, UserId and the audit columns, make
     * up AddFOC1_tbl in the order CREATE_ADD_FOC_1_TABLE lists them; getFOC_1 reads FocRequestId
     * at index 1 through UpdatedDate at 15 by that order.
     */
    private String SourceTypeId = "SourceTypeId";
    private String SourceName = "SourceName";
    private String FocStatusTagId = "FocStatusTagId";
    private String ChangedBy = "ChangedBy";
    private String IsItemRecieved = "IsItemRecieved";
    private String IsAnyIssue = "IsAnyIssue";
    private String CustomerDetailsId = "CustomerDetailsId";


//FOC 2 columns
    private String ItemRequestId = "ItemRequestId";
    /**
     * ItemRequestId through ItemDescription, interleaved with shared columns, make up AddFOC2_tbl;
     * getFOC_2 reads them by position 1 to 26 following CREATE_ADD_FOC_2_TABLE.
     */
    private String ItemRequestName = "ItemRequestName";
    private String ItemRequestQty = "ItemRequestQty";
    private String ItemRequestInvoice_Date = "ItemRequestInvoice_Date";
    private String ItemRequestInstall_date = "ItemRequestInstall_date";
    private String AttachmentTypeID = "AttachmentTypeID";
    private String AttachmentTypeName = "AttachmentTypeName";
    private String AttachmentDoc = "AttachmentDoc";
    private String AttachmentDocFileName = "AttachmentDocFileName";
    private String ItemRequestStatusTagId = "ItemRequestStatusTagId";
    /**
     * insertAddFOC_2 does not write this column, so it stays NULL; getFOC_2 steps over its
     * position, index 12, going from the status tag id at 11 to IsActive at 13.
     */
    private String ItemRequestStatusTagName = "ItemRequestStatusTagName";
    private String DescribeIssue = "DescribeIssue";
    private String IsExistingItem = "IsExistingItem";
    private String ExistingItemId = "ExistingItemId";
    private String ProductID = "ProductID";
    private String ItemDescription = "ItemDescription";






    //For Table 2 Column Names
    private static final String ITEM_ID = "itemId";
    private static final String ITEM_ISSUED_ID = "itemIssuedId";
    /**
     * "taskID" differs from "TaskId" only in case, so insertSummaryDetails, which writes through
     * TASK_ID, fills the summary table's TaskId column.
     */
    private static final String TASK_ID = "taskID";
    private static final String AVL_QTY = "avlQty";
    private static final String ASSIGNED_QTY = "assignedQty";
    private static final String USED_QTY = "usedQty";
    private static final String CREATED_BY = "createdBy";
    private static final String UPDATED_BY = "updatedBy";
    /**
     * The autoincrement integer key that every table except TtravelledData starts with; as
     * position 0 it is skipped by every reader, which begin at index 1.
     */
    private static final String ID_COL = "id";
    /**
     * The record's own id (a closure's, device's or note's), kept beside the row's key in the
     * offline closure tables, where their readers expect it at column 1.
     */
    private static final String RECORD_ID = "RecordId";
    //Create table FOC
    public static String TABLE_FOC_REQ_ITEMS = "focReqItems_tbl";
    /**
     * CHKPTID, CHKPOINTID and CheckpointId all hold the text "CheckpointId"; using one or another
     * produces the same SQL.
     */
    private static final String CHKPTID = "CheckpointId";

    //Accept task table new columns
    private static final String TaskId = "TaskId";
    /**
     * Same text as TaskId just above; the two are interchangeable in any query.
     */
    private static final String TASKID = "TaskId";
    private static final String UserId = "UserId";
    private static final String TaskStatus = "TaskStatus";
    private static final String Time = "Time";
    private static final String TaskState = "TaskState";
    private static final String TotalDistance = "TotalDistance";
    /**
     * The sync flag column of acceptTask1_tbl and SummaryDetails_tbl. It is TEXT, so the integer 1
     * written by updateIsSyncDoneForTask and UpdateSummaryDetails is kept as "1", which the string
     * "1" used by deleteSyncedRows, getAcceptTask1 and getSummaryDetails then matches.
     */
    private static final String isSyncDone = "isSyncDone";
    private static final String RejectedBy = "RejectedBy";
    private static final String RejectedTaskNotes = "RejectedTaskNotes";
    private static final String ImagePath = "ImagePath";
    private static final String PreDeviceInfoId = "PreDeviceInfoId";
    private static final String DeviceInfoImageName = "DeviceInfoImageName";
    private static final String DeviceInfoImagePath = "DeviceInfoImagePath";
    private static final String DeviceInfoNotes = "DeviceInfoNotes";
    /**
     * The before/after image table names its task column TaskId3 instead of TaskId, so
     * insertBeforeAfterImg3_Details and getBeforeAfterImg3_Details both go through this constant;
     * a query on TaskId against that table finds no such column.
     */
    private static final String TaskId3 = "TaskId3";
    private static final String CreatedBy = "CreatedBy";
    private static final String CreatedDate = "CreatedDate";
    private static final String UpdatedBy = "UpdatedBy";
    private static final String UpdatedDate = "UpdatedDate";
    private static final String DeviceInfoImagePath1 = "DeviceInfoImagePath1";
    /**
     * DeviceInfoImagePath1 and DeviceInfoImagePath2 close both the before/after and the pre-device
     * tables, at indexes 10 and 11.
     */
    private static final String DeviceInfoImagePath2 = "DeviceInfoImagePath2";


    //Summary Details Table -4
    private String SignedBy = "SignedBy";
    /**
     * The summary names from SignedBy on follow RecordId, UserId and TaskId in SummaryDetails_tbl,
     * and getSummaryDetails reads each by its place, SignedBy at 4 through isSyncDone at 28, with
     * DocPath last at 29.
     */
    private String CustomerSignatureImage = "CustomerSignatureImage";
    private String FieldPhoto = "FieldPhoto";
    private String WorkModeId = "WorkModeId";
    private String RatingBarId = "RatingBarId";
    private String MobileNo = "MobileNo";
    private String WorkModeType = "WorkModeType";
    private String RatingBar = "RatingBar";
    private String FieldPhoto1 = "FieldPhoto1";
    private String FieldPhoto2 = "FieldPhoto2";
    private String PaymentTransactionType = "PaymentTransactionType";
    private String TechImage = "TechImage";
    private String TechSignatureImage = "TechSignatureImage";
    private String CustomerImage = "CustomerImage";
    private String RatingRemark = "RatingRemark";
    private String Tsk_Doc_Base64 = "Tsk_Doc_Base64";
    private String Tsk_Doc_Name = "Tsk_Doc_Name";
    private String Tsk_Doc_Extension = "Tsk_Doc_Extension";
    private String DocPath = "DocPath";

    //Device Info  5
    private String DeviceName = "DeviceName";
    /**
     * Device info columns follow RecordId in DeviceInfoList_tbl, DeviceName at 2 up to
     * DeviceReading at 13, with TaskId last at 14, which getDeviceInfo filters on.
     */
    private String ModelNumber = "ModelNumber";
    private String DevicePhoto1 = "DevicePhoto1";
    private String DevicePhoto2 = "DevicePhoto2";
    private String DevicePhoto3 = "DevicePhoto3";
    private String TaskClosureDetailsId = "TaskClosureDetailsId";
    /**
     * Read back with getDouble, so a reading stored as the text "12.5" returns 12.5.
     */
    private String DeviceReading = "DeviceReading";

    //Technical Notes 6
    private String TechnicalNote1 = "TechnicalNote1";

    //6 column names
    private String ItemQuantity = "ItemQuantity";
    /**
     * "ItemIssuedId" and ITEM_ISSUED_ID's "itemIssuedId" name the same column to SQLite, as letter
     * case is ignored.
     */
    private String ItemIssuedId = "ItemIssuedId";

    //7
    private String Notes = "Notes";
    /**
     * ItemName, UsedItemQty, SalesPrice and PurchasePrice belong to MultiItemAssigned_tbl at
     * indexes 4 to 7; Notes is also the last column of UsedItem_tbl and appears in the rate-mode
     * and FOC 1 tables.
     */
    private String ItemName = "ItemName";
    private String UsedItemQty = "UsedItemQty";
    private String SalesPrice = "SalesPrice";
    private String PurchasePrice = "PurchasePrice";


    //8
    private String SelectedCheckpointId = "SelectedCheckpointId";
    /**
     * Same text as the static CategoryID, so both address one column.
     */
    private String CategoryId = "CategoryId";
    private String CheckpointId = "CheckpointId";
    private String InputTextId = "InputTextId";
    /**
     * IsActive holds whatever the DTO getter hands ContentValues and is turned back into a boolean
     * by readFlag. If the getter yields a Boolean, Android binds it as 1 or 0, which the TEXT
     * column keeps as "1" or "0", and readFlag maps those to true and false.
     */
    private String IsActive = "IsActive";

    //9
    private String Excess_Amount_Id = "Excess_Amount_Id";
    private String Excess_Amount_Des = "Excess_Amount_Des";
    /**
     * Read with getInt in getExcessAmtDetails, so a stored "150" returns 150.
     */
    private String Excess_Amount = "Excess_Amount";

    //10
    private String SerialNo = "SerialNo";
    /**
     * SerialNo through IsRequired fill CustomField_tbl at indexes 1 to 8, followed by UserId at 9
     * and TaskId at 10.
     */
    private String FieldId = "FieldId";
    private String InputId = "InputId";
    private String Label = "Label";
    private String UserValue = "UserValue";
    private String FieldTypeId = "FieldTypeId";
    private String FieldTypeName = "FieldTypeName";
    private String IsRequired = "IsRequired";

    //11
    private String EarningAmount = "EarningAmount";
    /**
     * Read back as text and parsed with Double.parseDouble in getRateModeTskDetails, so it has to
     * hold a decimal number such as "85.5".
     */
    private String NewWagePerHours = "NewWagePerHours";
    private String QRCodeImageFileName = "QRCodeImageFileName";
    private String QRCodeImageFileBase64Str = "QRCodeImageFileBase64Str";


    /**
     * Passes a null CursorFactory, so the default cursor is used; nothing is opened here, and the
     * file is created or upgraded on the first getWritableDatabase or getReadableDatabase call.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    public Context context;
    /**
     * Uses its own key name _id and quoted identifiers, and is the only statement with IF NOT
     * EXISTS. getTravelledPathData reads Id at index 1 through UpdatedDate at 10 in this order,
     * and insertTravelledPathData writes these names as literal strings.
     */
    String CREATE_TRAVEL_PATH_DATA = "CREATE TABLE IF NOT EXISTS \"TtravelledData\" " +
            "(\"_id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " +
            "\"Id\" TEXT, " +
            "\"Latitude\" TEXT, " +
            "\"Longitude\" TEXT, " +
            "\"LocAddress\" TEXT, " +
            "\"TaskId\" TEXT, " +
            "\"UserID\" TEXT, " +
            "\"CreatedBy\" TEXT, " +
            "\"CreatedDate\" TEXT, " +
            "\"UpdatedBy\" TEXT, " +
            "\"UpdatedDate\" TEXT)";


    /**
     * Must equal the table name inside CREATE_TRAVEL_PATH_DATA, since the insert, the select and
     * the 2-to-3 drop all go through this field.
     */
    public static String TABLE_TRAVELLED_PATH_DATA = "TtravelledData";

    String CREATE_CHKPOINT_DATA = "CREATE TABLE IF NOT EXISTS \"TchkPointData\" " +
            "(\"_id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " +
            "\"CheckpointId\" TEXT, " +
            "\"FSRId\" TEXT, " +
            "\"CategoryId\" TEXT, " +
            "\"CheckpointId\" TEXT, " +
            "\"CreatedBy\" TEXT, " +
            "\"UpdatedBy\" TEXT)";

    /**
     * Created by onCreate and one of the three tables the 2-to-3 upgrade drops and rebuilds.
     */
    String CREATE_FOC_REQUESTED_ITEM = "CREATE TABLE " + TABLE_FOC_REQ_ITEMS + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            ITEM_ID + " TEXT," +
            ITEM_ISSUED_ID + " TEXT," +
            TASK_ID + " TEXT," +
            AVL_QTY + " TEXT," +
            ASSIGNED_QTY + " TEXT," +
            USED_QTY + " TEXT," +
            USER_ID + " TEXT," +
            CREATED_BY + " TEXT," +
            UPDATED_BY + " TEXT)";

    // 1 create table

    String CREATE_ACCEPT_TASK_TABLE_1 = "CREATE TABLE " + TABLE_ACCEPT_TASK_1 + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            TaskId + " TEXT," +
            UserId + " TEXT," +
            TaskStatus + " TEXT," +
            Time + " TEXT," +
            TaskState + " TEXT," +
            TotalDistance + " TEXT," +
            isSyncDone + " TEXT," +
            RejectedTaskNotes + " TEXT)";

    /**
     * A task can collect any number of rows here; getRejectedTaskImgDetails2 returns them all,
     * reading TaskId at 1, ImagePath at 2 and RejectedBy at 3.
     */
    String CREATE_REJECT_IMG_TASK_TABLE_2 = "CREATE TABLE " + TABLE_REJECT_TASK_IMGDETAILS_2 + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            TaskId + " TEXT," +
            ImagePath + " TEXT," +
            RejectedBy + " TEXT)";

    /**
     * Same layout as the pre-device table except that the task column is TaskId3;
     * getBeforeAfterImg3_Details reads PreDeviceInfoId at 1 through DeviceInfoImagePath2 at 11.
     */
    String CREATE_BEFORE_AFTER_TASK_IMG_3 = "CREATE TABLE " + TABLE_BEFORE_AFTER_IMG_DETAILS_3 + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            PreDeviceInfoId + " TEXT," +
            DeviceInfoImageName + " TEXT," +
            DeviceInfoImagePath + " TEXT, " +
            DeviceInfoNotes + " TEXT," +
            TaskId3 + " TEXT," +
            CreatedBy + " TEXT, " +
            CreatedDate + " TEXT," +
            UpdatedBy + " TEXT," +
            UpdatedDate + " TEXT," +
            DeviceInfoImagePath1 + " TEXT," +
            DeviceInfoImagePath2 + " TEXT)";

    //Summary Details     table-4
    String CREATE_SUMMARY_DETAILS_TABLE = "CREATE TABLE " + TABLE_SUMMARY_DETAILS + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            RECORD_ID + " TEXT," +
            UserId + " TEXT," +
            TaskId + " TEXT," +
            SignedBy + " TEXT," +
            CustomerSignatureImage + " TEXT," +
            FieldPhoto + " TEXT," +
            WorkModeId + " TEXT, " +
            RatingBarId + " TEXT," +
            MobileNo + " TEXT," +
            WorkModeType + " TEXT," +
            RatingBar + " TEXT," +
            CreatedBy + " TEXT," +
            CreatedDate + " TEXT," +
            UpdatedBy + " TEXT," +
            UpdatedDate + " TEXT," +
            TaskState + " TEXT," +
            TaskStatus + " TEXT," +
            FieldPhoto1 + " TEXT," +
            FieldPhoto2 + " TEXT," +
            PaymentTransactionType + " TEXT," +
            TechImage + " TEXT," +
            TechSignatureImage + " TEXT," +
            CustomerImage + " TEXT," +
            RatingRemark + " TEXT," +
            Tsk_Doc_Base64 + " TEXT," +
            Tsk_Doc_Name + " TEXT," +
            Tsk_Doc_Extension + " TEXT," +
            isSyncDone + " TEXT," +
            DocPath + " TEXT)";


    //Device Info    table-5

    String CREATE_DEVICE_INFO_TABLE = "CREATE TABLE " + TABLE_DEVICE_INFOLIST + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            RECORD_ID + " TEXT," +
            DeviceName + " TEXT," +
            ModelNumber + " TEXT," +
            DevicePhoto1 + " TEXT, " +
            DevicePhoto2 + " TEXT," +
            DevicePhoto3 + " TEXT," +
            TaskClosureDetailsId + " TEXT, " +
            UserId + " TEXT," +
            CreatedBy + " TEXT," +
            CreatedDate + " TEXT," +
            UpdatedBy + " TEXT," +
            UpdatedDate + " TEXT," +
            DeviceReading + " TEXT," +
            TaskId + " TEXT)";

    //Technical Notes    table-6

    String CREATE_TECHNICAL_NOTES_TABLE = "CREATE TABLE " + TABLE_TECHNICAL_NOTES + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            RECORD_ID + " TEXT," +
            TechnicalNote1 + " TEXT," +
            TaskClosureDetailsId + " TEXT," +
            UserId + " TEXT, " +
            CreatedBy + " TEXT," +
            CreatedDate + " TEXT," +
            UpdatedBy + " TEXT, " +
            UpdatedDate + " TEXT," +
            TaskId + " TEXT)";


    /**
     * Laid out like the before/after table but with a plain TaskId column at index 5, which
     * getPreDeviceInfo both filters on and reads back.
     */
    String CREATE_PREDEVICE_INFO_TABLE = "CREATE TABLE " + TABLE_PREDEVICE_INFO + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            PreDeviceInfoId + " TEXT," +
            DeviceInfoImageName + " TEXT," +
            DeviceInfoImagePath + " TEXT, " +
            DeviceInfoNotes + " TEXT," +
            TaskId + " TEXT," +
            CreatedBy + " TEXT, " +
            CreatedDate + " TEXT," +
            UpdatedBy + " TEXT," +
            UpdatedDate + " TEXT," +
            DeviceInfoImagePath1 + " TEXT," +
            DeviceInfoImagePath2 + " TEXT)";


    /**
     * getUsedItems reads by this order: itemId 1, ItemIssuedId 2, TaskId 3, the three quantities 4
     * to 6, UserId 7, audit columns 8 to 11 and Notes 12.
     */
    String CREATE_USED_ITEM_TABLE = "CREATE TABLE " + TABLE_USEDITEM + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            ITEM_ID + " TEXT," +
            ItemIssuedId + " TEXT," +
            TaskId + " TEXT, " +
            AVL_QTY + " TEXT," +
            ASSIGNED_QTY + " TEXT," +
            USED_QTY + " TEXT, " +
            UserId + " TEXT," +
            CreatedBy + " TEXT, " +
            CreatedDate + " TEXT," +
            UpdatedBy + " TEXT," +
            UpdatedDate + " TEXT," +
            Notes + " TEXT)";


    /**
     * TaskId comes last, at index 8, which getMultiItemsAssigned reads before the item fields at 1
     * and 3 to 7.
     */
    String CREATE_MULTI_ITEM_ASSIGNED_TABLE = "CREATE TABLE " + TABLE_MULTI_ITEM_ASSIGNED + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            ITEM_ID + " TEXT," +
            ItemQuantity + " TEXT," +
            ItemIssuedId + " TEXT, " +
            ItemName + " TEXT," +
            UsedItemQty + " TEXT," +
            SalesPrice + " TEXT, " +
            PurchasePrice + " TEXT," +
            TaskId + " TEXT)";

    /**
     * TaskId comes last here at index 11, while SelectedCheckpointId opens the row at 1 and
     * IsActive sits at 10.
     */
    String CREATE_SELECTED_CHKPOINT_TABLE = "CREATE TABLE " + TABLE_SELECTED_CHKPOINTS + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            SelectedCheckpointId + " TEXT," +
            FSRId + " TEXT," +
            CategoryId + " TEXT, " +
            CheckpointId + " TEXT," +
            InputTextId + " TEXT," +
            CreatedBy + " TEXT, " +
            CreatedDate + " TEXT," +
            UpdatedBy + " TEXT," +
            UpdatedDate + " TEXT," +
            IsActive + " TEXT," +
            TaskId + " TEXT)";

    /**
     * Excess_Amount_Id at 1 and TaskId at 2 precede the description and amount; the column named
     * by USER_ID ("userId") is the one insertTaskExcessAmtDetailsList fills through UserId, since
     * SQLite ignores case.
     */
    String CREATE_EXCESS_AMT_DETAILS_TABLE = "CREATE TABLE " + TABLE_TASK_EXCESS_AMT_DETAILS + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            Excess_Amount_Id + " TEXT," +
            TaskId + " TEXT," +
            Excess_Amount_Des + " TEXT, " +
            Excess_Amount + " TEXT," +
            IsActive + " TEXT," +
            USER_ID + " TEXT," +
            CreatedBy + " TEXT," +
            CreatedDate + " TEXT," +
            UpdatedBy + " TEXT," +
            UpdatedDate + " TEXT)";

    /**
     * Each row carries the task and user passed to insertCustomFieldDetails rather than values
     * taken from the field DTOs.
     */
    String CREATE_CUSTOM_FIELD_TABLE = "CREATE TABLE " + TABLE_CUSTOM_FIELD + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            SerialNo + " TEXT," +
            FieldId + " TEXT," +
            InputId + " TEXT," +
            Label + " TEXT," +
            UserValue + " TEXT," +
            FieldTypeId + " TEXT," +
            FieldTypeName + " TEXT," +
            IsRequired + " TEXT," +
            UserId + " TEXT," +
            TaskId + " TEXT)";

    String CREATE_TASK_ADDRESS_TABLE = "CREATE TABLE " + TABLE_TASK_ADDRESS + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            AddressId + " TEXT," +
            AddressName + " TEXT," +
            StreetBuildingFlat + " TEXT," +
            Address + " TEXT," +
            LandMarkPACI + " TEXT," +
            RepName + " TEXT," +
            RepNo + " TEXT," +
            Notes + " TEXT," +
            PinCode + " TEXT," +
            City + " TEXT," +
            State + " TEXT," +
            TaskId + " TEXT)";


    /**
     * The autoincrement id key here is also written by insertRateModeTskDetails from the DTO;
     * reads start at EarningAmount, index 1.
     */
    String CREATE_RATE_MODE_TSK_TABLE = "CREATE TABLE " + TABLE_RATEMODETSK_DETAILS + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            EarningAmount + " TEXT," +
            TaskId + " TEXT," +
            UserId + " TEXT," +
            Notes + " TEXT," +
            TaskState + " TEXT," +
            TaskStatus + " TEXT," +
            PaymentTransactionType + " TEXT," +
            NewWagePerHours + " TEXT," +
            QRCodeImageFileName + " TEXT," +
            QRCodeImageFileBase64Str + " TEXT)";


    /**
     * The flag columns IsActive (7) and IsItemRecieved (8) are TEXT and read back through
     * readFlag.
     */
    String CREATE_ADD_FOC_1_TABLE = "CREATE TABLE " + TABLE_ADD_FOC_1 + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            FocRequestId + " TEXT," +
            SourceTypeId + " TEXT," +
            SourceName + " TEXT," +
            TaskId + " TEXT," +
            FocStatusTagId + " TEXT," +
            ChangedBy + " TEXT," +
            IsActive + " TEXT," +
            IsItemRecieved + " TEXT," +
            Notes + " TEXT," +
            CustomerDetailsId + " TEXT," +
            UserId + " TEXT," +
            CreatedBy + " TEXT," +
            CreatedDate + " TEXT," +
            UpdatedBy + " TEXT," +
            UpdatedDate + " TEXT)";

    /**
     * The widest table, 27 columns with the key. Four flags (IsActive 13, IsItemRecieved 14,
     * IsAnyIssue 15, IsExistingItem 17) go through readFlag in getFOC_2.
     */
    String CREATE_ADD_FOC_2_TABLE = "CREATE TABLE " + TABLE_ADD_FOC_2 + " (" +
            ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            ItemRequestId + " TEXT," +
            FocRequestId + " TEXT," +
            ItemRequestName + " TEXT," +
            ItemRequestQty + " TEXT," +
            ItemRequestInvoice_Date + " TEXT," +
            ItemRequestInstall_date + " TEXT," +
            AttachmentTypeID + " TEXT," +
            AttachmentTypeName + " TEXT," +
            AttachmentDoc + " TEXT," +
            AttachmentDocFileName + " TEXT," +
            ItemRequestStatusTagId + " TEXT," +
            ItemRequestStatusTagName + " TEXT," +
            IsActive + " TEXT," +
            IsItemRecieved + " TEXT," +
            IsAnyIssue + " TEXT," +
            DescribeIssue + " TEXT," +
            IsExistingItem + " TEXT," +
            UserId + " TEXT," +
            CreatedBy + " TEXT," +
            CreatedDate + " TEXT," +
            UpdatedBy + " TEXT," +
            UpdatedDate + " TEXT," +
            ExistingItemId + " TEXT," +
            ProductID + " TEXT," +
            ItemDescription + " TEXT," +
            TaskId + " TEXT)";






    /**
     * Runs when the FW_DB file does not exist yet, and from onUpgrade (after the step from 2 to 3
     * drops the three tables it recreates). It creates the travelled path, requested items and checkpoint tables, then the offline
     * task tables the insert and get methods below use.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // This statement uses IF NOT EXISTS and survives a rerun on an existing database. The
            // next ones are plain CREATE TABLE; if one throws, the catch ends the block before the
            // tables after it are created.
            db.execSQL(CREATE_TRAVEL_PATH_DATA);
            db.execSQL(CREATE_FOC_REQUESTED_ITEM);

            // Built here from static names that are already set; its columns end with
            // checkpointStatusId, giving getChkPtData its seven positions 0 to 6.
            String CREATE_CHKPOINT_DATA = "CREATE TABLE " + TABLE_CHKPOINT_DATA + " (" +
                    ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    CHKPOINTID + " TEXT," +
                    FSRId + " TEXT," +
                    CATGORYID + " TEXT," +
                    CREATEDBY + " TEXT," +
                    UPDATEDBY + " TEXT," +
                    CHKPTSTATUSID + " TEXT" + ")";
            db.execSQL(CREATE_CHKPOINT_DATA);
            // No table refers to another, so the order of these statements only decides which
            // tables exist when one of them fails.
            db.execSQL(CREATE_ACCEPT_TASK_TABLE_1);
            db.execSQL(CREATE_REJECT_IMG_TASK_TABLE_2);
            db.execSQL(CREATE_BEFORE_AFTER_TASK_IMG_3);
            db.execSQL(CREATE_SUMMARY_DETAILS_TABLE);
            db.execSQL(CREATE_DEVICE_INFO_TABLE);
            db.execSQL(CREATE_TECHNICAL_NOTES_TABLE);
            db.execSQL(CREATE_PREDEVICE_INFO_TABLE);
            db.execSQL(CREATE_USED_ITEM_TABLE);
            db.execSQL(CREATE_MULTI_ITEM_ASSIGNED_TABLE);
            db.execSQL(CREATE_SELECTED_CHKPOINT_TABLE);
            db.execSQL(CREATE_EXCESS_AMT_DETAILS_TABLE);
            db.execSQL(CREATE_CUSTOM_FIELD_TABLE);
            db.execSQL(CREATE_RATE_MODE_TSK_TABLE);
            db.execSQL(CREATE_ADD_FOC_1_TABLE);
            db.execSQL(CREATE_ADD_FOC_2_TABLE);

        } catch (Exception e) {
            // The message is read and dropped, so no exception reaches SQLiteOpenHelper and the
            // open goes on with whichever tables were created before the failure.
            e.getMessage();
        }
    }

    /**
     * Receives the version stored in the file and DATABASE_VERSION. Only a 2-to-3 move drops
     * anything; both branches then rely on onCreate, which swallows its own errors, so for any
     * Exception this method returns normally and the helper records version 3 afterwards.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Drops only the travelled path, requested items and checkpoint tables; the other
            // tables keep their rows, and since they use plain CREATE TABLE, onCreate stops at the
            // first of them that already exists.
            if (oldVersion == 2 && newVersion == 3) {
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRAVELLED_PATH_DATA);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_FOC_REQ_ITEMS);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHKPOINT_DATA);
                // Rebuilds the three dropped tables first, as onCreate begins with exactly those
                // statements.
                onCreate(db);


            } else {
                // Without a drop, onCreate adds only the tables it reaches before the first plain
                // CREATE TABLE whose table already exists.
                onCreate(db);
            }
        } catch (Exception e) {
            // Catches failures of the DROP statements; onCreate's own errors are already caught
            // inside it and never reach here.
            e.getMessage();
        }


    }

    /**
     * Copies the FW_DB file byte for byte. Errors while opening or copying are thrown as the
     * declared IOException, as are failures of flush and close in the finally block.
     */
    public void copyDataBase(Context context) throws IOException {
        FileInputStream input = null;
        OutputStream output = null;
        try {
            // getDatabasePath gives the app's database location for FW_DB; outFileName is the
            // source the copy reads from.
            String outFileName = context.getDatabasePath(DATABASE_NAME.toString()).getAbsolutePath();
            input = new FileInputStream(outFileName);
            // The copy goes to the relative path sdcard/FW_DB, and FileOutputStream truncates any
            // file already there.
            String outputFileName = "sdcard/" + DATABASE_NAME;
            output = new FileOutputStream(outputFileName);
            // Copies in 1024-byte chunks: a 2500-byte file goes out as writes of 1024, 1024 and
            // 452 bytes.
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, ending the loop; an empty source produces no writes
            // and an empty copy.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

        } catch (Exception e) {
            e.toString();
            // Wrapping keeps the method to its one checked exception; the original is reachable
            // through getCause.
            throw new IOException(e);
        } finally {
            // Close the streams
            if (output != null) {
                // The output is flushed and closed before the input is released; a null stream
                // means its open never succeeded, so there is nothing to close.
                output.flush();
                output.close();
            }
            if (input != null) {
                input.close();
            }
        }
    }

    /**
     * Returns the row id SQLite gives the new row, or -1 if the insert fails; the keys are the
     * literal column names of TtravelledData, and the _id key is left for SQLite to assign.
     */
    public long insertTravelledPathData(TravelledPathHistory.ResultData travelledPathHistory) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Prepare the insert statement using the provided parameters
        values.put("Id", travelledPathHistory.getId());
        values.put("Latitude", travelledPathHistory.getLatitude());
        values.put("Longitude", travelledPathHistory.getLongitude());
        values.put("LocAddress", travelledPathHistory.getLocAddress());
        values.put("TaskId", travelledPathHistory.getTaskId());
        values.put("UserID", travelledPathHistory.getUserID());
        values.put("CreatedBy", travelledPathHistory.getCreatedBy());
        values.put("CreatedDate", travelledPathHistory.getCreatedDate());
        values.put("UpdatedBy", travelledPathHistory.getUpdatedBy());
        values.put("UpdatedDate", travelledPathHistory.getUpdatedDate());

        // Insert the data into the database
        long value = db.insert(TABLE_TRAVELLED_PATH_DATA, null, values);
        db.close();
        return value;
    }

    /**
     * Returns every stored point with no filter or ORDER BY, in whatever order SQLite scans the
     * table; an empty table gives an empty list, and an exception gives the rows collected before
     * it.
     */
    public ArrayList<TravelledPathHistory.ResultData> getTravelledPathData() {
        ArrayList<TravelledPathHistory.ResultData> resultList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "select * from " + TABLE_TRAVELLED_PATH_DATA;

            Cursor c = db.rawQuery(selectQuery, null);

            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {

                        TravelledPathHistory.ResultData resultData = new TravelledPathHistory.ResultData();
                        // Id, TaskId, UserID, CreatedBy and UpdatedBy are TEXT columns read with
                        // getInt, which SQLite converts, so a stored "305" comes back as 305.
                        resultData.setId(c.getInt(1));
                        resultData.setLatitude(c.getString(2));
                        resultData.setLongitude(c.getString(3));
                        resultData.setLocAddress(c.getString(4));
                        resultData.setTaskId(c.getInt(5));
                        resultData.setUserID(c.getInt(6));
                        resultData.setCreatedBy(c.getInt(7));
                        resultData.setCreatedDate(c.getString(8));
                        resultData.setUpdatedBy(c.getInt(9));
                        resultData.setUpdatedDate(c.getString(10));


                        resultList.add(resultData);

                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * The delete before the insert removes any row with the same CheckpointId, so rows written
     * through this method stay one per checkpoint. For checkpoint 7 the column holds the text "7",
     * and the delete binds String.valueOf(7), which is "7" and matches it. The result is the new
     * row id, or -1 if the insert fails.
     */
    public long insertChkPtData(SaveSelectedChkPointData.ResultData chkPtData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Prepare the insert statement using the provided parameters
        values.put(CHKPOINTID, chkPtData.getCheckpointId());
        values.put(FSRId, chkPtData.getFSRId());
        values.put(CATGORYID, chkPtData.getCategoryId());
        values.put(CREATEDBY, chkPtData.getCreatedBy());
        values.put(UPDATEDBY, chkPtData.getUpdatedBy());
        values.put(CHKPTSTATUSID, chkPtData.getCheckpointStatusId());

        // A checkpoint has one row: its latest pick replaces an earlier one
        db.delete(TABLE_CHKPOINT_DATA, CHKPOINTID + " = ?", new String[]{String.valueOf(chkPtData.getCheckpointId())});
        long value = db.insert(TABLE_CHKPOINT_DATA, null, values);
        db.close();
        return value;
    }

    /**
     * Reads the whole table with no filter; positions 1 to 6 follow the CREATE statement in
     * onCreate: CheckpointId, fsrId, categoryId, createdBy, updatedBy, checkpointStatusId.
     */
    public ArrayList<SaveSelectedChkPointData.ResultData> getChkPtData() {
        ArrayList<SaveSelectedChkPointData.ResultData> resultList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "SELECT * FROM " + TABLE_CHKPOINT_DATA;

            Cursor c = db.rawQuery(selectQuery, null);

            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        SaveSelectedChkPointData.ResultData resultData = new SaveSelectedChkPointData.ResultData();
                        resultData.setCheckpointId(c.getInt(1));
                        resultData.setFSRId(c.getInt(2));
                        resultData.setCategoryId(c.getInt(3));
                        resultData.setCreatedBy(c.getInt(4));
                        resultData.setUpdatedBy(c.getInt(5));
                        resultData.setCheckpointStatusId(c.getInt(6));

                        resultList.add(resultData);

                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * isSyncDoneValue is stored as given and getAcceptTask1 matches it as exact text, so a row
     * written with "0" is found by getAcceptTask1("0") but not by getAcceptTask1("false"). Calling
     * this twice for one task adds two rows, and UpdateTaskState or updateIsSyncDoneForTask then
     * change both.
     */
    public long insertAcceptTask1(UpdateTaskStatus task, String isSyncDoneValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Prepare the insert statement using the provided parameters
        values.put(TaskId, task.getTaskId());
        values.put(UserId, task.getUserId());
        values.put(TaskStatus, task.getTaskStatus());
        values.put(Time, task.getTime());
        values.put(TaskState, task.getTaskState());
        values.put(TotalDistance, task.getTotalDistance());
        values.put(RejectedTaskNotes, task.getRejectedTaskNotes());
        values.put(isSyncDone, isSyncDoneValue);

        // Insert the data into the database
        long value = db.insert(TABLE_ACCEPT_TASK_1, null, values);
        db.close();
        return value;
    }

    /**
     * Writes a task's latest values over every acceptTask1_tbl row with its TaskId, leaving
     * isSyncDone as it was. It returns the number of rows changed, or 0 when the task has no row
     * or an SQLiteException is caught; it never inserts.
     */
    public long UpdateTaskState(UpdateTaskStatus task) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The task id is placed inside quotes, so task 42 gives WHERE TaskId = '42', which matches
        // the text "42" stored by insertAcceptTask1.
        String query = "SELECT  * FROM " + TABLE_ACCEPT_TASK_1 + " WHERE " + TaskId + " = '" + task.getTaskId() + "'";
        long value = 0;
        Cursor c = null;

        try {
            c = db.rawQuery(query, null);

            if (c != null && c.getCount() > 0) {
                ContentValues values = new ContentValues();
                values.put(TaskId, task.getTaskId());
                values.put(UserId, task.getUserId());
                values.put(TaskStatus, task.getTaskStatus());
                values.put(Time, task.getTime());
                values.put(TaskState, task.getTaskState());
                values.put(TotalDistance, task.getTotalDistance());
                values.put(RejectedTaskNotes, task.getRejectedTaskNotes());

                // The SELECT only checks that a row exists; the count returned comes from this
                // update, which matches TaskId against the bound text of the id.
                value = db.update(TABLE_ACCEPT_TASK_1, values, TaskId + " = ?", new String[] {
                        String.valueOf(task.getTaskId())
                });
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // The cursor and the connection are closed on every path, including after a caught
            // exception.
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return value;
    }

    /**
     * Marks one task as synced: a task with no row returns 0 and changes nothing, and a task with
     * two rows returns 2.
     */
    public long updateIsSyncDoneForTask(int taskId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_ACCEPT_TASK_1 + " WHERE " + TaskId + " = ?";
        long value = 0;
        Cursor c = null;
        try {
            c = db.rawQuery(query, new String[]{String.valueOf(taskId)});

            if (c != null && c.getCount() > 0) {
                ContentValues values = new ContentValues();
                // Kept as "1" because the column is TEXT, the value deleteSyncedRows and
                // getAcceptTask1("1") look for.
                values.put(isSyncDone, 1);  // Mark the task as synced
                value = db.update(TABLE_ACCEPT_TASK_1, values, TaskId + " = ?", new String[]{String.valueOf(taskId)});
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return value;
    }

    /**
     * Returns the rows whose flag equals isSyncDoneValue as text. Positions follow
     * CREATE_ACCEPT_TASK_TABLE_1, where isSyncDone is column 7 and RejectedTaskNotes is column 8,
     * which is why the notes are read from 8 and the flag from 7.
     */
    public ArrayList<UpdateTaskStatus> getAcceptTask1(String isSyncDoneValue) {
        ArrayList<UpdateTaskStatus> resultList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "SELECT * FROM " + TABLE_ACCEPT_TASK_1 +
                    " WHERE (" + isSyncDone + " = ?)";

            Cursor c = db.rawQuery(selectQuery, new String[]{isSyncDoneValue});

            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {

                        UpdateTaskStatus updateTaskStatus = new UpdateTaskStatus();
                        updateTaskStatus.setTaskId(c.getInt(1));

                        updateTaskStatus.setUserId(c.getInt(2));
                        updateTaskStatus.setTaskStatus(c.getInt(3));
                        updateTaskStatus.setTime(c.getInt(4));
                        updateTaskStatus.setTaskState(c.getInt(5));
                        updateTaskStatus.setTotalDistance(c.getInt(6));
                        updateTaskStatus.setRejectedTaskNotes(c.getString(8));
                        updateTaskStatus.setIsSyncDone(c.getString(7));

                        // Add the object to the list
                        resultList.add(updateTaskStatus);

                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Adds one row per call; nothing is replaced, so repeated calls for the same task keep every
     * image path.
     */
    public long insertRejectTask2_ImgDetails(UpdateTaskStatus.Task_Rejected_Image_Dtls task) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Prepare the insert statement using the provided parameters
        values.put(TaskId, task.getTaskId());
        values.put(ImagePath, task.getImagePath());
        values.put(RejectedBy, task.getRejectedBy());

        // Insert the data into the database
        long value = db.insert(TABLE_REJECT_TASK_IMGDETAILS_2, null, values);
        db.close();
        return value;
    }

    /**
     * taskId is bound as text and compared with the stored TEXT value, so "42" finds rows written
     * for task 42 while "042" does not.
     */
    public ArrayList<UpdateTaskStatus.Task_Rejected_Image_Dtls> getRejectedTaskImgDetails2(String taskId) {
        ArrayList<UpdateTaskStatus.Task_Rejected_Image_Dtls> resultList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "SELECT * FROM " + TABLE_REJECT_TASK_IMGDETAILS_2 +
                    " WHERE (" + TaskId + " = ?)";

            Cursor c = db.rawQuery(selectQuery, new String[]{taskId});

            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {

                        UpdateTaskStatus.Task_Rejected_Image_Dtls updateTaskStatus = new UpdateTaskStatus.Task_Rejected_Image_Dtls();
                        updateTaskStatus.setTaskId(c.getInt(1));
                        updateTaskStatus.setImagePath(c.getString(2));
                        updateTaskStatus.setRejectedBy(c.getInt(3));

                        // Add the object to the list
                        resultList.add(updateTaskStatus);

                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * The task id goes into TaskId3, the only task column of this table; the result is the new row
     * id or -1.
     */
    public long insertBeforeAfterImg3_Details(AddPhotoBeforeTask.ResultData task) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Prepare the insert statement using the provided parameters
        values.put(PreDeviceInfoId, task.getPreDeviceInfoId());
        values.put(DeviceInfoImageName, task.getDeviceInfoImageName());
        values.put(DeviceInfoImagePath, task.getDeviceInfoImagePath());
        values.put(DeviceInfoNotes, task.getDeviceInfoNotes());
        values.put(TaskId3, task.getTaskId());
        values.put(CreatedBy, task.getCreatedBy());
        values.put(CreatedDate, task.getCreatedDate());
        values.put(UpdatedBy, task.getUpdatedBy());
        values.put(UpdatedDate, task.getUpdatedDate());
        values.put(DeviceInfoImagePath1, task.getDeviceInfoImagePath1());
        values.put(DeviceInfoImagePath2, task.getDeviceInfoImagePath2());

        // Insert the data into the database
        long value = db.insert(TABLE_BEFORE_AFTER_IMG_DETAILS_3, null, values);
        db.close();
        return value;
    }

    public ArrayList<AddPhotoBeforeTask.ResultData> getBeforeAfterImg3_Details(int taskId) {
        ArrayList<AddPhotoBeforeTask.ResultData> resultList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            // taskId is spliced in as a bare number, e.g. TaskId3 = 42. SQLite applies the
            // column's TEXT affinity to the literal before comparing, so it matches the stored
            // "42".
            String selectQuery = "SELECT * FROM " + TABLE_BEFORE_AFTER_IMG_DETAILS_3 +
                    " WHERE (" + TaskId3 + " = " + taskId + ")";

            Cursor c = db.rawQuery(selectQuery, null);

            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {

                        AddPhotoBeforeTask.ResultData updateTaskStatus = new AddPhotoBeforeTask.ResultData();

                        updateTaskStatus.setPreDeviceInfoId(c.getInt(1));
                        updateTaskStatus.setDeviceInfoImageName(c.getString(2));
                        updateTaskStatus.setDeviceInfoImagePath(c.getString(3));
                        updateTaskStatus.setDeviceInfoNotes(c.getString(4));
                        updateTaskStatus.setTaskId(c.getInt(5));
                        updateTaskStatus.setCreatedBy(c.getInt(6));
                        updateTaskStatus.setCreatedDate(c.getString(7));
                        updateTaskStatus.setUpdatedBy(c.getInt(8));
                        updateTaskStatus.setUpdatedDate(c.getString(9));
                        updateTaskStatus.setDeviceInfoImagePath1(c.getString(10));
                        updateTaskStatus.setDeviceInfoImagePath2(c.getString(11));

                        // Add the object to the list
                        resultList.add(updateTaskStatus);

                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Writes one summary row with its sync flag set to "0", so getSummaryDetails("0") returns it
     * until UpdateSummaryDetails sets the flag to 1.
     */
    public long insertSummaryDetails(TaskClosure.ResultData summaryDetails) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Prepare the insert statement using the provided parameters
        values.put(RECORD_ID, summaryDetails.getId());
        // USER_ID and TASK_ID differ from the table's UserId and TaskId only in letter case, which
        // SQLite ignores, so these values land in those columns.
        values.put(USER_ID, summaryDetails.getUserId());
        values.put(TASK_ID, summaryDetails.getTaskId());
        values.put(SignedBy, summaryDetails.getSignedBy());
        values.put(CustomerSignatureImage, summaryDetails.getCustomerSignatureImage());
        values.put(FieldPhoto, summaryDetails.getFieldPhoto());
        values.put(WorkModeId, summaryDetails.getWorkModeId());
        values.put(RatingBarId, summaryDetails.getRatingBarId());
        values.put(MobileNo, summaryDetails.getMobileNo());
        values.put(WorkModeType, summaryDetails.getWorkModeType());
        values.put(RatingBar, summaryDetails.getRatingBar());
        values.put(CreatedBy, summaryDetails.getCreatedBy());
        values.put(CreatedDate, summaryDetails.getCreatedDate());
        values.put(UpdatedBy, summaryDetails.getUpdatedBy());
        values.put(UpdatedDate, summaryDetails.getUpdatedDate());
        values.put(TaskState, summaryDetails.getTaskState());
        values.put(TaskStatus, summaryDetails.getTaskStatus());
        values.put(FieldPhoto1, summaryDetails.getFieldPhoto1());
        values.put(FieldPhoto2, summaryDetails.getFieldPhoto2());
        values.put(PaymentTransactionType, summaryDetails.getPaymentTransactionType());
        values.put(TechImage, summaryDetails.getTechImage());
        values.put(TechSignatureImage, summaryDetails.getTechSignatureImage());
        values.put(CustomerImage, summaryDetails.getCustomerImage());
        values.put(RatingRemark, summaryDetails.getRatingRemark());
        values.put(Tsk_Doc_Base64, summaryDetails.getTsk_Doc_Base64());
        values.put(Tsk_Doc_Name, summaryDetails.getTsk_Doc_Name());
        values.put(Tsk_Doc_Extension, summaryDetails.getTsk_Doc_Extension());
        values.put(isSyncDone, "0");
        values.put(DocPath, summaryDetails.getDocPath());


        // Insert the data into the database
        long value = db.insert(TABLE_SUMMARY_DETAILS, null, values);
        db.close();
        return value;
    }

    /**
     * Same pattern as updateIsSyncDoneForTask, on the summary table: returns how many of the
     * task's rows were set to "1", or 0 when none exist or an SQLiteException is caught.
     */
    public long UpdateSummaryDetails(int taskId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_SUMMARY_DETAILS + " WHERE " + TaskId + " = ?";
        long value = 0;
        Cursor c = null;

        try {
            c = db.rawQuery(query, new String[]{String.valueOf(taskId)});

            if (c != null && c.getCount() > 0) {
                ContentValues values = new ContentValues();
                values.put(isSyncDone, 1);  // Mark the summary as synced
                value = db.update(TABLE_SUMMARY_DETAILS, values, TaskId + " = ?", new String[]{String.valueOf(taskId)});
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return value;
    }


    /**
     * Rebuilds the summaries whose flag matches isSyncDoneValue; indexes follow
     * CREATE_SUMMARY_DETAILS_TABLE, with the record's own id at 1 and UserId and TaskId at 2 and
     * 3.
     */
    public ArrayList<TaskClosure.ResultData> getSummaryDetails(String isSyncDoneValue) {
        ArrayList<TaskClosure.ResultData> resultList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "SELECT * FROM " + TABLE_SUMMARY_DETAILS +
                    " WHERE (" + isSyncDone + " = ?)";

            Cursor c = db.rawQuery(selectQuery, new String[]{isSyncDoneValue});

            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {

                        TaskClosure.ResultData updateTaskStatus = new TaskClosure.ResultData();
                        updateTaskStatus.setId(c.getInt(1));
                        updateTaskStatus.setUserId(c.getInt(2));
                        updateTaskStatus.setTaskId(c.getInt(3));
                        updateTaskStatus.setSignedBy(c.getString(4));
                        updateTaskStatus.setCustomerSignatureImage(c.getString(5));
                        updateTaskStatus.setFieldPhoto(c.getString(6));
                        updateTaskStatus.setWorkModeId(c.getInt(7));
                        updateTaskStatus.setRatingBarId(c.getInt(8));
                        // MobileNo needs getLong: a ten-digit number such as 9876543210 is larger
                        // than the int maximum 2147483647.
                        updateTaskStatus.setMobileNo(c.getLong(9));
                        updateTaskStatus.setWorkModeType(c.getString(10));
                        // RatingBar is kept as text and read as a float, so "4.5" returns 4.5.
                        updateTaskStatus.setRatingBar(c.getFloat(11));
                        updateTaskStatus.setCreatedBy(c.getString(12));
                        updateTaskStatus.setCreatedDate(c.getString(13));
                        updateTaskStatus.setUpdatedBy(c.getString(14));
                        updateTaskStatus.setUpdatedDate(c.getString(15));
                        updateTaskStatus.setTaskState(c.getInt(16));
                        updateTaskStatus.setTaskStatus(c.getInt(17));
                        updateTaskStatus.setFieldPhoto1(c.getString(18));
                        updateTaskStatus.setFieldPhoto2(c.getString(19));
                        updateTaskStatus.setPaymentTransactionType(c.getString(20));
                        updateTaskStatus.setTechImage(c.getString(21));
                        updateTaskStatus.setTechSignatureImage(c.getString(22));
                        updateTaskStatus.setCustomerImage(c.getString(23));
                        updateTaskStatus.setRatingRemark(c.getString(24));
                        updateTaskStatus.setTsk_Doc_Base64(c.getString(25));
                        updateTaskStatus.setTsk_Doc_Name(c.getString(26));
                        updateTaskStatus.setTsk_Doc_Extension(c.getString(27));
                        updateTaskStatus.setIsSyncDone(c.getString(28));
                        // Retrieve the DocPath by its column name
                        updateTaskStatus.setDocPath(c.getString(c.getColumnIndex(DocPath)));


                        // Add the object to the list
                        resultList.add(updateTaskStatus);

                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Writes all devices in one transaction, each carrying lastInsertId (the task's id) in the
     * TaskId column, which is the value getDeviceInfo filters on.
     */
    public void insertDeviceInfoList(List<TaskClosure.DeviceInfoList> deviceInfoList, int lastInsertId) {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // An exception from a DTO getter skips setTransactionSuccessful, and endTransaction
            // then rolls back every row written so far in this call.
            db.beginTransaction();
            for (TaskClosure.DeviceInfoList deviceInfo : deviceInfoList) {
                ContentValues values = new ContentValues();
                values.put(RECORD_ID, deviceInfo.getId());
                values.put(TaskId, lastInsertId);
                values.put(DeviceName, deviceInfo.getDeviceName());
                values.put(ModelNumber, deviceInfo.getModelNumber());
                values.put(DevicePhoto1, deviceInfo.getDevicePhoto1());
                values.put(DevicePhoto2, deviceInfo.getDevicePhoto2());
                values.put(DevicePhoto3, deviceInfo.getDevicePhoto3());
                values.put(TaskClosureDetailsId, deviceInfo.getTaskClosureDetailsId());
                values.put(UserId, deviceInfo.getUserId());
                values.put(CreatedBy, deviceInfo.getCreatedBy());
                values.put(CreatedDate, deviceInfo.getCreatedDate());
                values.put(UpdatedBy, deviceInfo.getUpdatedBy());
                values.put(UpdatedDate, deviceInfo.getUpdatedDate());
                values.put(DeviceReading, deviceInfo.getDeviceReading());

                // Insert the data into the database
                db.insert(TABLE_DEVICE_INFOLIST, null, values);
            }
            // insert reports a failed row by returning -1 rather than throwing, so such a row is
            // left out while the others are committed here.
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful ran and otherwise rolls
            // back; the connection is closed either way.
            db.endTransaction();
            db.close();
        }
    }

    /**
     * taskId is matched against the TaskId column that insertDeviceInfoList filled from
     * lastInsertId.
     */
    public ArrayList<TaskClosure.DeviceInfoList> getDeviceInfo(int taskId) {
        ArrayList<TaskClosure.DeviceInfoList> deviceInfoList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            // Same bare-number comparison as the before/after query: taskId 42 matches a TaskId
            // stored as "42".
            String selectQuery = "SELECT * FROM " + TABLE_DEVICE_INFOLIST +
                    " WHERE (" + TaskId + " = " + taskId + ")";

            Cursor c = db.rawQuery(selectQuery, null);

            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        TaskClosure.DeviceInfoList deviceInfo = new TaskClosure.DeviceInfoList();
                        deviceInfo.setId(c.getInt(1));
                        deviceInfo.setDeviceName(c.getString(2));
                        deviceInfo.setModelNumber(c.getString(3));
                        deviceInfo.setDevicePhoto1(c.getString(4));
                        deviceInfo.setDevicePhoto2(c.getString(5));
                        deviceInfo.setDevicePhoto3(c.getString(6));
                        deviceInfo.setTaskClosureDetailsId(c.getInt(7));
                        // UserId, CreatedBy and UpdatedBy are read as strings here, while the
                        // summary reader takes UserId as an int.
                        deviceInfo.setUserId(c.getString(8));
                        deviceInfo.setCreatedBy(c.getString(9));
                        deviceInfo.setCreatedDate(c.getString(10));
                        deviceInfo.setUpdatedBy(c.getString(11));
                        deviceInfo.setUpdatedDate(c.getString(12));
                        deviceInfo.setDeviceReading(c.getDouble(13));

                        // Add the object to the list
                        deviceInfoList.add(deviceInfo);
                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfoList;
    }

    /**
     * Uses the same single-transaction pattern as insertDeviceInfoList, with lastInsertId written
     * into TaskId.
     */
    public void insertTechnicalNotesList(List<TaskClosure.TechnicalNotedto> technicalNotedto, int lastInsertId) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            for (TaskClosure.TechnicalNotedto technicalNotes : technicalNotedto) {
                ContentValues values = new ContentValues();
                values.put(RECORD_ID, technicalNotes.getId());
                values.put(TaskId, lastInsertId);
                values.put(TechnicalNote1, technicalNotes.getTechnicalNote1());
                values.put(TaskClosureDetailsId, technicalNotes.getTaskClosureDetailsId());
                values.put(UserId, technicalNotes.getUserId());
                values.put(CreatedBy, technicalNotes.getCreatedBy());
                values.put(CreatedDate, technicalNotes.getCreatedDate());
                values.put(UpdatedBy, technicalNotes.getUpdatedBy());
                values.put(UpdatedDate, technicalNotes.getUpdatedDate());

                db.insert(TABLE_TECHNICAL_NOTES, null, values);
            }
            // An empty list commits an empty transaction and writes nothing.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * taskId is matched against TaskId, the lastInsertId written by insertTechnicalNotesList.
     */
    public ArrayList<TaskClosure.TechnicalNotedto> getTechnicalNotes(int taskId) {
        ArrayList<TaskClosure.TechnicalNotedto> technicalNotedtoList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "SELECT * FROM " + TABLE_TECHNICAL_NOTES +
                    " WHERE (" + TaskId + " = " + taskId + ")";

            Cursor c = db.rawQuery(selectQuery, null);

            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        TaskClosure.TechnicalNotedto technicalNotedto = new TaskClosure.TechnicalNotedto();
                        // RecordId at 1 becomes the note's id, then TechnicalNote1 at 2 through
                        // UpdatedDate at 8; TaskId at 9 serves only the filter.
                        technicalNotedto.setId(c.getInt(1));
                        technicalNotedto.setTechnicalNote1(c.getString(2));
                        technicalNotedto.setTaskClosureDetailsId(c.getInt(3));
                        technicalNotedto.setUserId(c.getString(4));
                        technicalNotedto.setCreatedBy(c.getString(5));
                        technicalNotedto.setCreatedDate(c.getString(6));
                        technicalNotedto.setUpdatedBy(c.getString(7));
                        technicalNotedto.setUpdatedDate(c.getString(8));


                        technicalNotedtoList.add(technicalNotedto);
                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return technicalNotedtoList;
    }

    //PreDeviceInfo
    public long insertPreDeviceInfo(TaskClosure.PreDeviceInfoDto preDeviceInfo) {
        // Adds one pre-device row per call and returns its row id, or -1 if the insert fails.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PreDeviceInfoId, preDeviceInfo.getPreDeviceInfoId());
        values.put(DeviceInfoImageName, preDeviceInfo.getDeviceInfoImageName());
        values.put(DeviceInfoImagePath, preDeviceInfo.getDeviceInfoImagePath());
        values.put(DeviceInfoNotes, preDeviceInfo.getDeviceInfoNotes());
        values.put(TaskId, preDeviceInfo.getTaskId());
        values.put(CreatedBy, preDeviceInfo.getCreatedBy());
        values.put(CreatedDate, preDeviceInfo.getCreatedDate());
        values.put(UpdatedBy, preDeviceInfo.getUpdatedBy());
        values.put(UpdatedDate, preDeviceInfo.getUpdatedDate());
        values.put(DeviceInfoImagePath1, preDeviceInfo.getDeviceInfoImagePath1());
        values.put(DeviceInfoImagePath2, preDeviceInfo.getDeviceInfoImagePath2());

        // Insert the data into the database
        long value = db.insert(TABLE_PREDEVICE_INFO, null, values);
        db.close();
        return value;
    }

    /**
     * Reads by the layout of CREATE_PREDEVICE_INFO_TABLE; TaskId at index 5 is both the filter and
     * a value read back.
     */
    public ArrayList<TaskClosure.PreDeviceInfoDto> getPreDeviceInfo(int taskId) {
        ArrayList<TaskClosure.PreDeviceInfoDto> deviceInfoList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "SELECT * FROM " + TABLE_PREDEVICE_INFO +
                    " WHERE (" + TaskId + " = " + taskId + ")";

            Cursor c = db.rawQuery(selectQuery, null);

            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        TaskClosure.PreDeviceInfoDto deviceInfo = new TaskClosure.PreDeviceInfoDto();

                        deviceInfo.setPreDeviceInfoId(c.getInt(1));
                        deviceInfo.setDeviceInfoImageName(c.getString(2));
                        deviceInfo.setDeviceInfoImagePath(c.getString(3));
                        deviceInfo.setDeviceInfoNotes(c.getString(4));
                        deviceInfo.setTaskId(c.getInt(5));
                        deviceInfo.setCreatedBy(c.getInt(6));
                        deviceInfo.setCreatedDate(c.getString(7));
                        deviceInfo.setUpdatedBy(c.getInt(8));
                        deviceInfo.setUpdatedDate(c.getString(9));
                        deviceInfo.setDeviceInfoImagePath1(c.getString(10));
                        deviceInfo.setDeviceInfoImagePath2(c.getString(11));


                        // Add the object to the list
                        deviceInfoList.add(deviceInfo);
                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfoList;
    }

    /**
     * Unlike the device and notes inserts, each row's TaskId comes from the item itself, so one
     * call may hold items of several tasks, and getUsedItems returns each task's items separately.
     */
    public void insertUsedItemsList(List<TaskClosure.UsedItemDetailsDto> itemDetailsList) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            for (TaskClosure.UsedItemDetailsDto usedItem : itemDetailsList) {
                ContentValues values = new ContentValues();
                values.put(ITEM_ID, usedItem.getItemId());
                values.put(ItemIssuedId, usedItem.getItemIssuedId());
                values.put(TaskId, usedItem.getTaskId());
                values.put(AVL_QTY, usedItem.getAvlQty());
                values.put(ASSIGNED_QTY, usedItem.getAssignedQty());
                values.put(USED_QTY, usedItem.getUsedQty());
                values.put(UserId, usedItem.getUserId());
                values.put(CreatedBy, usedItem.getCreatedBy());
                values.put(CreatedDate, usedItem.getCreatedDate());
                values.put(UpdatedBy, usedItem.getUpdateBy());
                values.put(UpdatedDate, usedItem.getUpdatedDate());
                values.put(Notes, usedItem.getNotes());

                db.insert(TABLE_USEDITEM, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Positions follow CREATE_USED_ITEM_TABLE; quantities are TEXT read with getInt, so "3"
     * returns 3.
     */
    public ArrayList<TaskClosure.UsedItemDetailsDto> getUsedItems(int taskId) {
        ArrayList<TaskClosure.UsedItemDetailsDto> usedItemDetailsList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "SELECT * FROM " + TABLE_USEDITEM +
                    " WHERE (" + TaskId + " = " + taskId + ")";

            Cursor c = db.rawQuery(selectQuery, null);

            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        TaskClosure.UsedItemDetailsDto usedItemDetails = new TaskClosure.UsedItemDetailsDto();
                        usedItemDetails.setItemId(c.getInt(1));
                        usedItemDetails.setItemIssuedId(c.getInt(2));
                        usedItemDetails.setTaskId(c.getInt(3));
                        usedItemDetails.setAvlQty(c.getInt(4));
                        usedItemDetails.setAssignedQty(c.getInt(5));
                        usedItemDetails.setUsedQty(c.getInt(6));
                        usedItemDetails.setUserId(c.getInt(7));
                        usedItemDetails.setCreatedBy(c.getInt(8));
                        usedItemDetails.setCreatedDate(c.getString(9));
                        usedItemDetails.setUpdateBy(c.getInt(10));
                        usedItemDetails.setUpdatedDate(c.getString(11));
                        usedItemDetails.setNotes(c.getString(12));

                        usedItemDetailsList.add(usedItemDetails);
                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return usedItemDetailsList;
    }

    /**
     * Each item writes its own TaskId, so getMultiItemsAssigned finds it only under that task; an
     * exception from a getter rolls the whole call back.
     */
    public void insertMultiItemsAssignedList(List<TaskClosure.MultipleItemAssigned> multipleItemAssigned) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            for (TaskClosure.MultipleItemAssigned item : multipleItemAssigned) {
                ContentValues values = new ContentValues();
                values.put(TaskId, item.getTaskId());
                values.put(ITEM_ID, item.getItemId());
                values.put(ItemQuantity, item.getItemQuantity());
                values.put(ItemIssuedId, item.getItemIssuedId());
                values.put(ItemName, item.getItemName());
                values.put(UsedItemQty, item.getUsedItemQty());
                values.put(SalesPrice, item.getSalesPrice());
                values.put(PurchasePrice, item.getPurchasePrice());

                db.insert(TABLE_MULTI_ITEM_ASSIGNED, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public ArrayList<TaskClosure.MultipleItemAssigned> getMultiItemsAssigned(int taskId) {
        ArrayList<TaskClosure.MultipleItemAssigned> multipleItemAssignedList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            String selectQuery = "SELECT * FROM " + TABLE_MULTI_ITEM_ASSIGNED +
                    " WHERE (" + TaskId + " = " + taskId + ")";

            Cursor c = db.rawQuery(selectQuery, null);

            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        TaskClosure.MultipleItemAssigned multipleItemAssigned = new TaskClosure.MultipleItemAssigned();
                        multipleItemAssigned.setTaskId(c.getInt(8));
                        multipleItemAssigned.setItemId(c.getInt(1));
                        multipleItemAssigned.setItemIssuedId(c.getInt(3));
                        multipleItemAssigned.setItemName(c.getString(4));
                        multipleItemAssigned.setUsedItemQty(c.getInt(5));
                        multipleItemAssigned.setSalesPrice(c.getInt(6));
                        multipleItemAssigned.setPurchasePrice(c.getInt(7));

                        multipleItemAssignedList.add(multipleItemAssigned);
                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return multipleItemAssignedList;
    }

    /**
     * Rows are appended, never replaced: calling twice with the same list doubles the rows
     * getSelectedChkPointList returns.
     */
    public void insertSelectedChkPointList(List<TaskClosure.SelectedCheckpointList> selectedCheckpointList) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            for (TaskClosure.SelectedCheckpointList item : selectedCheckpointList) {
                ContentValues values = new ContentValues();
                values.put(TaskId, item.getTaskId());
                values.put(SelectedCheckpointId, item.getSelectedCheckpointId());
                values.put(FSRId, item.getFSRId());
                values.put(CategoryId, item.getCategoryId());
                values.put(CheckpointId, item.getCheckpointId());
                values.put(InputTextId, item.getInputTextId());
                values.put(CreatedBy, item.getCreatedBy());
                values.put(CreatedDate, item.getCreatedDate());
                values.put(UpdatedBy, item.getUpdatedBy());
                values.put(UpdatedDate, item.getUpdatedDate());
                values.put(IsActive, item.getIsActive());
                db.insert(TABLE_SELECTED_CHKPOINTS, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public ArrayList<TaskClosure.SelectedCheckpointList> getSelectedChkPointList(int taskId) {
        ArrayList<TaskClosure.SelectedCheckpointList> selectedCheckpointLists = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + TABLE_SELECTED_CHKPOINTS +
                    " WHERE (" + TaskId + " = " + taskId + ")";
            Cursor c = db.rawQuery(selectQuery, null);
            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        TaskClosure.SelectedCheckpointList selectedCheckpointList = new TaskClosure.SelectedCheckpointList();
                        // TaskId sits at index 11 because CREATE_SELECTED_CHKPOINT_TABLE lists it
                        // last.
                        selectedCheckpointList.setTaskId(c.getInt(11));
                        selectedCheckpointList.setSelectedCheckpointId(c.getInt(1));
                        selectedCheckpointList.setFSRId(c.getInt(2));
                        selectedCheckpointList.setCategoryId(c.getInt(3));
                        selectedCheckpointList.setCheckpointId(c.getInt(4));
                        selectedCheckpointList.setInputTextId(c.getInt(5));
                        selectedCheckpointList.setCreatedBy(c.getInt(6));
                        selectedCheckpointList.setCreatedDate(c.getString(7));
                        selectedCheckpointList.setUpdatedBy(c.getInt(8));
                        selectedCheckpointList.setUpdatedDate(c.getString(9));
                        // readFlag returns true for "1" or the text "true" in any letter case.
                        // NULL and every other stored value give false.
                        selectedCheckpointList.setIsActive(readFlag(c.getString(10)));
                        selectedCheckpointLists.add(selectedCheckpointList);
                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedCheckpointLists;
    }

    /**
     * Each amount carries its own TaskId, and rows are appended in one transaction like the other
     * list inserts.
     */
    public void insertTaskExcessAmtDetailsList(List<TaskClosure.Task_Excess_Amount_Dtls> task_Excess_Amount_Dtls) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            for (TaskClosure.Task_Excess_Amount_Dtls amount_Dtls : task_Excess_Amount_Dtls) {
                ContentValues values = new ContentValues();
                values.put(Excess_Amount_Id, amount_Dtls.getExcess_Amount_Id());
                values.put(TaskId, amount_Dtls.getTaskId());
                values.put(Excess_Amount_Des, amount_Dtls.getExcess_Amount_Des());
                values.put(Excess_Amount, amount_Dtls.getExcess_Amount());
                values.put(IsActive, amount_Dtls.getIsActive());
                values.put(UserId, amount_Dtls.getUserId());
                values.put(CreatedBy, amount_Dtls.getCreatedBy());
                values.put(CreatedDate, amount_Dtls.getCreatedDate());
                values.put(UpdatedBy, amount_Dtls.getUpdatedBy());
                values.put(UpdatedDate, amount_Dtls.getUpdatedDate());

                db.insert(TABLE_TASK_EXCESS_AMT_DETAILS, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Accepts exactly two spellings: "1", and "true" in any letter case through
     * Boolean.parseBoolean. So "1", "true" and "TRUE" give true, while "0", "yes", " true" with a
     * space, and null give false; parseBoolean returns false for null instead of throwing.
     */
    private static boolean readFlag(String value) {
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * Reads Excess_Amount_Id at 1 through UpdatedBy at 9; the amount is read as an int.
     */
    public ArrayList<TaskClosure.Task_Excess_Amount_Dtls> getExcessAmtDetails(int taskId) {
        ArrayList<TaskClosure.Task_Excess_Amount_Dtls> task_excess_amount_dtlsList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + TABLE_TASK_EXCESS_AMT_DETAILS +
                    " WHERE (" + TaskId + " = " + taskId + ")";
            Cursor c = db.rawQuery(selectQuery, null);
            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        TaskClosure.Task_Excess_Amount_Dtls amount_Dtls = new TaskClosure.Task_Excess_Amount_Dtls();
                        amount_Dtls.setExcess_Amount_Id(c.getInt(1));
                        amount_Dtls.setTaskId(c.getInt(2));
                        amount_Dtls.setExcess_Amount_Des(c.getString(3));
                        amount_Dtls.setExcess_Amount(c.getInt(4));
                        // The same readFlag rule applies: "1" or "true", in any letter case,
                        // reads as true.
                        amount_Dtls.setIsActive(readFlag(c.getString(5)));
                        amount_Dtls.setUserId(c.getInt(6));
                        amount_Dtls.setCreatedBy(c.getInt(7));
                        amount_Dtls.setCreatedDate(c.getString(8));
                        amount_Dtls.setUpdatedBy(c.getInt(9));

                        task_excess_amount_dtlsList.add(amount_Dtls);
                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task_excess_amount_dtlsList;
    }

    /**
     * The taskId and userId parameters go into every row, and getCustomFieldDetails(taskId) later
     * finds the fields by that same task. An empty list writes nothing.
     */
    public void insertCustomFieldDetails(List<CustomFieldDTO.ResultData> resultDataList, int taskId, int userId) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            for (CustomFieldDTO.ResultData resultData : resultDataList) {
                ContentValues values = new ContentValues();
                values.put(SerialNo, resultData.getSerialNo());
                values.put(FieldId, resultData.getFieldId());
                values.put(InputId, resultData.getInputId());
                values.put(Label, resultData.getLabel());
                values.put(UserValue, resultData.getUserValue());
                values.put(FieldTypeId, resultData.getFieldTypeId());
                values.put(FieldTypeName, resultData.getFieldTypeName());
                values.put(IsRequired, resultData.getIsRequired());
                values.put(TaskId, taskId);
                values.put(UserId, userId);
                db.insert(TABLE_CUSTOM_FIELD, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Positions follow CREATE_CUSTOM_FIELD_TABLE; TaskId at 10 is set on each DTO from the stored
     * column.
     */
    public ArrayList<CustomFieldDTO.ResultData> getCustomFieldDetails(int taskId) {
        ArrayList<CustomFieldDTO.ResultData> resultDataList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + TABLE_CUSTOM_FIELD +
                    " WHERE (" + TaskId + " = " + taskId + ")";
            Cursor c = db.rawQuery(selectQuery, null);
            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        CustomFieldDTO.ResultData resultData = new CustomFieldDTO.ResultData();
                        resultData.setSerialNo(c.getInt(1));
                        resultData.setFieldId(c.getInt(2));
                        resultData.setInputId(c.getInt(3));
                        resultData.setLabel(c.getString(4));
                        resultData.setUserValue(c.getString(5));
                        resultData.setFieldTypeId(c.getInt(6));
                        resultData.setFieldTypeName(c.getString(7));
                        // "1" or the text "true", in any letter case, makes IsRequired true.
                        resultData.setIsRequired(readFlag(c.getString(8)));
                        resultData.setTaskId(c.getInt(10));
                        resultDataList.add(resultData);
                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultDataList;
    }

    public long insertRateModeTskDetails(UpdateTaskWithEarnedAmountNe updateTaskWithEarnedAmountNe) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The DTO's id is put into the primary key itself: an id already present makes the insert
        // fail and return -1, leaving the table unchanged.
        values.put(ID, updateTaskWithEarnedAmountNe.getId());
        values.put(EarningAmount, updateTaskWithEarnedAmountNe.getEarningAmount());
        values.put(TaskId, updateTaskWithEarnedAmountNe.getTaskId());
        values.put(UserId, updateTaskWithEarnedAmountNe.getUserId());
        values.put(Notes, updateTaskWithEarnedAmountNe.getNotes());
        values.put(TaskState, updateTaskWithEarnedAmountNe.getTaskState());
        values.put(TaskStatus, updateTaskWithEarnedAmountNe.getTaskStatus());
        values.put(PaymentTransactionType, updateTaskWithEarnedAmountNe.getPaymentTransactionType());
        values.put(NewWagePerHours, updateTaskWithEarnedAmountNe.getNewWagePerHours());
        values.put(QRCodeImageFileName, updateTaskWithEarnedAmountNe.getQRCodeImageFileName());
        values.put(QRCodeImageFileBase64Str, updateTaskWithEarnedAmountNe.getQRCodeImageFileBase64Str());

        // Insert the data into the database
        long value = db.insert(TABLE_RATEMODETSK_DETAILS, null, values);
        db.close();
        return value;
    }

    /**
     * Positions follow CREATE_RATE_MODE_TSK_TABLE starting with EarningAmount at 1.
     */
    public ArrayList<UpdateTaskWithEarnedAmountNe> getRateModeTskDetails(int taskId) {
        ArrayList<UpdateTaskWithEarnedAmountNe> updateTaskWithEarnedAmountNeList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + TABLE_RATEMODETSK_DETAILS +
                    " WHERE (" + TaskId + " = " + taskId + ")";
            Cursor c = db.rawQuery(selectQuery, null);
            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        UpdateTaskWithEarnedAmountNe updateTaskWithEarnedAmountNe = new UpdateTaskWithEarnedAmountNe();
                        updateTaskWithEarnedAmountNe.setEarningAmount(c.getInt(1));
                        updateTaskWithEarnedAmountNe.setTaskId(c.getInt(2));
                        updateTaskWithEarnedAmountNe.setUserId(c.getInt(3));
                        updateTaskWithEarnedAmountNe.setNotes(c.getString(4));
                        updateTaskWithEarnedAmountNe.setTaskState(c.getInt(5));
                        updateTaskWithEarnedAmountNe.setTaskStatus(c.getInt(6));
                        updateTaskWithEarnedAmountNe.setPaymentTransactionType(c.getString(7));
                        // Double.parseDouble("85.5") gives 85.5; a NULL column gives a null string
                        // and parseDouble throws, as it does for non-numeric text, and the catch
                        // below then returns only the rows read before that one.
                        updateTaskWithEarnedAmountNe.setNewWagePerHours(Double.parseDouble(c.getString(8)));
                        updateTaskWithEarnedAmountNe.setQRCodeImageFileName((c.getString(9)));
                        updateTaskWithEarnedAmountNe.setQRCodeImageFileBase64Str(c.getString(10));

                        updateTaskWithEarnedAmountNeList.add(updateTaskWithEarnedAmountNe);
                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateTaskWithEarnedAmountNeList;
    }

    /**
     * Writes one FOC request per call and returns its row id or -1; its items go through
     * insertAddFOC_2, and both tables carry TaskId, which getFOC_1 and getFOC_2 filter on.
     */
    public long insertAddFOC_1(AddFocDTO.ResultData fOCDetails) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Prepare the insert statement using the provided parameters
        values.put(FocRequestId, fOCDetails.getFocRequestId());
        values.put(SourceTypeId, fOCDetails.getSourceTypeId());
        values.put(SourceName, fOCDetails.getSourceName());
        values.put(TaskId, fOCDetails.getTaskId());
        values.put(FocStatusTagId, fOCDetails.getFocStatusTagId());
        values.put(ChangedBy, fOCDetails.getChangedBy());
        values.put(IsActive, fOCDetails.getIsActive());
        values.put(IsItemRecieved, fOCDetails.getIsItemRecieved());
        values.put(Notes, fOCDetails.getNotes());
        values.put(CustomerDetailsId, fOCDetails.getCustomerDetailsId());
        // "userId" reaches the UserId column, since SQLite ignores letter case in column names.
        values.put(USER_ID, fOCDetails.getUserId());
        values.put(CreatedBy, fOCDetails.getCreatedBy());
        values.put(CreatedDate, fOCDetails.getCreatedDate());
        values.put(UpdatedBy, fOCDetails.getUpdatedBy());
        values.put(UpdatedDate, fOCDetails.getUpdatedDate());

        // Insert the data into the database
        long value = db.insert(TABLE_ADD_FOC_1, null, values);
        db.close();
        return value;
    }

    /**
     * Writes all item requests in one transaction; each item carries its own FocRequestId and
     * TaskId, so getFOC_2 finds the items again by task.
     */
    public void insertAddFOC_2(List<AddFocDTO.FOC_Item_Request_Details> foc_item_request_details_list) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            for (AddFocDTO.FOC_Item_Request_Details fOCDetails : foc_item_request_details_list) {
                ContentValues values = new ContentValues();
                values.put(ItemRequestId, fOCDetails.getItemRequestId());
                values.put(FocRequestId, fOCDetails.getFocRequestId());
                values.put(ItemRequestName, fOCDetails.getItemRequestName());
                values.put(ItemRequestQty, fOCDetails.getItemRequestQty());
                values.put(ItemRequestInvoice_Date, fOCDetails.getItemRequestInvoice_Date());
                values.put(ItemRequestInstall_date, fOCDetails.getItemRequestInstall_date());
                values.put(AttachmentTypeID, fOCDetails.getAttachmentTypeID());
                values.put(AttachmentTypeName, fOCDetails.getAttachmentTypeName());
                values.put(AttachmentDoc, fOCDetails.getAttachmentDoc());
                values.put(AttachmentDocFileName, fOCDetails.getAttachmentDocFileName());
                values.put(ItemRequestStatusTagId, fOCDetails.getItemRequestStatusTagId());
                values.put(IsActive, fOCDetails.getIsActive());
                values.put(IsItemRecieved, fOCDetails.getIsItemRecieved());
                values.put(IsAnyIssue, fOCDetails.getIsAnyIssue());
                values.put(DescribeIssue, fOCDetails.getDescribeIssue());
                values.put(IsExistingItem, fOCDetails.getIsExistingItem());
                values.put(USER_ID, fOCDetails.getUserId());
                values.put(CreatedBy, fOCDetails.getCreatedBy());
                values.put(CreatedDate, fOCDetails.getCreatedDate());
                values.put(UpdatedBy, fOCDetails.getUpdatedBy());
                values.put(UpdatedDate, fOCDetails.getUpdatedDate());
                values.put(ExistingItemId, fOCDetails.getExistingItemId());
                values.put(ProductID, fOCDetails.getProductID());
                values.put(ItemDescription, fOCDetails.getItemDescription());
                values.put(TaskId, fOCDetails.getTaskId());
                db.insert(TABLE_ADD_FOC_2, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Returns every FOC request row for the task, with no ORDER BY.
     */
    public ArrayList<AddFocDTO.ResultData> getFOC_1(int taskId) {
        ArrayList<AddFocDTO.ResultData> resultDataList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + TABLE_ADD_FOC_1 +
                    " WHERE (" + TaskId + " = " + taskId + ")";
            Cursor c = db.rawQuery(selectQuery, null);
            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        AddFocDTO.ResultData resultData = new AddFocDTO.ResultData();

                        // Retrieve data from the cursor and set it in the object
                        resultData.setFocRequestId(c.getInt(1));
                        resultData.setSourceTypeId(c.getInt(2));
                        resultData.setSourceName(c.getString(3));
                        resultData.setTaskId(c.getInt(4));
                        resultData.setFocStatusTagId(c.getInt(5));
                        resultData.setChangedBy(c.getInt(6));
                        // "1" or the text "true", in any letter case, reads as true for these flags.
                        resultData.setIsActive(readFlag(c.getString(7)));
                        resultData.setIsItemRecieved(readFlag(c.getString(8)));
                        resultData.setNotes(c.getString(9));
                        resultData.setCustomerDetailsId(c.getInt(10));
                        resultData.setUserId(c.getInt(11));
                        resultData.setCreatedBy(c.getInt(12));
                        resultData.setCreatedDate(c.getString(13));
                        resultData.setUpdatedBy(c.getInt(14));
                        resultData.setUpdatedDate(c.getString(15));

                        // Add the resultData object to the list
                        resultDataList.add(resultData);
                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultDataList;
    }

    /**
     * Reads positions 1 to 26 of CREATE_ADD_FOC_2_TABLE, with TaskId last at 26.
     */
    public ArrayList<AddFocDTO.FOC_Item_Request_Details> getFOC_2(int taskId) {
        ArrayList<AddFocDTO.FOC_Item_Request_Details> resultDataList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + TABLE_ADD_FOC_2 +
                    " WHERE (" + TaskId + " = " + taskId + ")";
            Cursor c = db.rawQuery(selectQuery, null);
            if (c != null && c.getCount() > 0) {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        AddFocDTO.FOC_Item_Request_Details resultData = new AddFocDTO.FOC_Item_Request_Details();

                        // Retrieve data from the cursor and set it in the object
                        resultData.setItemRequestId(c.getInt(1));
                        resultData.setFocRequestId(c.getInt(2));
                        resultData.setItemRequestName(c.getString(3));
                        resultData.setItemRequestQty(c.getInt(4));
                        resultData.setItemRequestInvoice_Date(c.getString(5));
                        resultData.setItemRequestInstall_date(c.getString(6));
                        resultData.setAttachmentTypeID(c.getInt(7));
                        resultData.setAttachmentTypeName(c.getString(8));
                        resultData.setAttachmentDoc(c.getString(9));
                        resultData.setAttachmentDocFileName(c.getString(10));
                        resultData.setItemRequestStatusTagId(c.getInt(11));
                        resultData.setIsActive(readFlag(c.getString(13)));
                        resultData.setIsItemRecieved(readFlag(c.getString(14)));
                        resultData.setIsAnyIssue(readFlag(c.getString(15)));
                        resultData.setDescribeIssue(c.getString(16));
                        resultData.setIsExistingItem(readFlag(c.getString(17)));
                        resultData.setUserId(c.getInt(18));
                        resultData.setCreatedBy(c.getInt(19));
                        resultData.setCreatedDate(c.getString(20));
                        resultData.setUpdatedBy(c.getInt(21));
                        resultData.setUpdatedDate(c.getString(22));
                        resultData.setExistingItemId(c.getInt(23));
                        resultData.setProductID(c.getString(24));
                        resultData.setItemDescription(c.getString(25));
                        resultData.setTaskId(c.getInt(26));


                        // Add the resultData object to the list
                        resultDataList.add(resultData);
                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultDataList;
    }

    /**
     * The filter names isSyncDone, so only acceptTask1_tbl and SummaryDetails_tbl have the column;
     * for any other table SQLite reports no such column, which is logged and deletes nothing. The
     * string "1" matches flags set by updateIsSyncDoneForTask and UpdateSummaryDetails.
     */
    public void deleteSyncedRows(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Delete rows where isSyncDone is equal to 1
            int deletedRows = db.delete(
                    tableName,
                    isSyncDone + " = ?",
                    new String[]{"1"}
            );
            // Log the number of rows deleted
            Log.d("DB", "Deleted rows count: " + deletedRows);
        } catch (Exception e) {
            Log.e("DB", "Error deleting synced rows", e);
        } finally {
            // Closing in finally releases the connection after a success or a logged failure.
            db.close();
        }
    }

    /**
     * Empties the named table but keeps it; unlike deleteSyncedRows it has no catch, so an unknown
     * table name throws SQLiteException to the caller.
     */
    public void deleteTable(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete all records from the table
        db.execSQL("delete from " + tableName);
        // Close the database connection
        db.close();
    }

}
