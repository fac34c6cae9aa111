/*
 * Declares the remote endpoints the app calls, as a Retrofit service interface in which every
 * method returns a Call that has not yet run. Retrofit builds the implementation at runtime. A
 * caller invokes a method, then runs the returned Call with execute() or enqueue(), and the
 * configured converter turns the response body into the named DTO. Request data goes out in one of
 * three ways: URL query parameters, form-encoded fields, or a body serialized by the converter.
 * Most methods take the session token as an Authorization header argument on each call, so no
 * token is held here, while a group of methods sends no such header at all.
 */
package com.galnoto.fieldweb.Retrofit;

import com.galnoto.fieldweb.DTO.AMC.AMCDashboardCount;
import com.galnoto.fieldweb.DTO.AMC.AMCDetails;
import com.galnoto.fieldweb.DTO.AMC.AMCList;
import com.galnoto.fieldweb.DTO.AMC.AMCTypeList;
import com.galnoto.fieldweb.DTO.AMC.AddAMC;
import com.galnoto.fieldweb.DTO.AMC.DeleteAMC;
import com.galnoto.fieldweb.DTO.AMC.EditAMCDTO;
import com.galnoto.fieldweb.DTO.AMC.ReminderModeList;
import com.galnoto.fieldweb.DTO.AMC.ServiceOccurrenceList;
import com.galnoto.fieldweb.DTO.Account.DeleteInvoiceDetailsDTO;
import com.galnoto.fieldweb.DTO.Account.DeleteQuotationDetailsDTO;
import com.galnoto.fieldweb.DTO.Account.DownloadInvoicePdfDTO;
import com.galnoto.fieldweb.DTO.Account.DownloadQuotationPdfDTO;
import com.galnoto.fieldweb.DTO.Account.InvoiceDetailsDTO;
import com.galnoto.fieldweb.DTO.Account.InvoiceFollowUpNotesDTO;
import com.galnoto.fieldweb.DTO.Account.InvoiceListDTO;
import com.galnoto.fieldweb.DTO.Account.InvoicePaymentStatusDTO;
import com.galnoto.fieldweb.DTO.Account.PaymentTransactionTypeDTO;
import com.galnoto.fieldweb.DTO.Account.QuotationDetailsDTO;
import com.galnoto.fieldweb.DTO.Account.QuotationListDTO;
import com.galnoto.fieldweb.DTO.Account.QuoteBindListDTO;
import com.galnoto.fieldweb.DTO.Account.SaveInvoicePaymentAmountDetailsDTO;
import com.galnoto.fieldweb.DTO.Account.SaveQuotationDTO;
import com.galnoto.fieldweb.DTO.Account.SaveQuotationsNonOwnerDTO;
import com.galnoto.fieldweb.DTO.Account.SelfInvoiceCreateDTO;
import com.galnoto.fieldweb.DTO.Account.TaxDetails;
import com.galnoto.fieldweb.DTO.Account.UpdateQuotationStatusDTO;
import com.galnoto.fieldweb.DTO.Attendance.CheckOut;
import com.galnoto.fieldweb.DTO.Attendance.OwnDateAttendance;
import com.galnoto.fieldweb.DTO.Attendance.TechMonthlyAttendance;
import com.galnoto.fieldweb.DTO.AttendanceCheck;
import com.galnoto.fieldweb.DTO.CRM.CRMQuotationDTO;
import com.galnoto.fieldweb.DTO.CRMTask.AddCustDTO;
import com.galnoto.fieldweb.DTO.CRMTask.CRMAMCkList;
import com.galnoto.fieldweb.DTO.CRMTask.CRMCustomerTagList;
import com.galnoto.fieldweb.DTO.CRMTask.CRMTaskList;
import com.galnoto.fieldweb.DTO.CRMTask.DeleteCustDTO;
import com.galnoto.fieldweb.DTO.CRMTask.UpdateCustDTO;
import com.galnoto.fieldweb.DTO.CountryList.GetCountryList;
import com.galnoto.fieldweb.DTO.CountryList.GetCountrySymbol;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Dashboard.GetDashboardDTO;
import com.galnoto.fieldweb.DTO.Delete.DeleteEMPDTO;
import com.galnoto.fieldweb.DTO.Delete.DeleteOwnerTechnician;
import com.galnoto.fieldweb.DTO.Enquiry.AddEnquiry;
import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
import com.galnoto.fieldweb.DTO.Enquiry.ReferenceType;
import com.galnoto.fieldweb.DTO.Enquiry.ServiceType;
import com.galnoto.fieldweb.DTO.Expenditure.AddCredit;
import com.galnoto.fieldweb.DTO.Expenditure.AddExpense;
import com.galnoto.fieldweb.DTO.Expenditure.DeductBalance;
import com.galnoto.fieldweb.DTO.Expenditure.ExpenseDetails;
import com.galnoto.fieldweb.DTO.Expenditure.ExpenseTechList;
import com.galnoto.fieldweb.DTO.FOC.AddFocDTO;
import com.galnoto.fieldweb.DTO.FOC.FOC_UpdateItemRequestDTO;
import com.galnoto.fieldweb.DTO.FOC.GetDeleteFOCReqItem;
import com.galnoto.fieldweb.DTO.FOC.GetFOCAttachmentListDTO;
import com.galnoto.fieldweb.DTO.FOC.GetFOCList;
import com.galnoto.fieldweb.DTO.FOC.GetFOCStatusTagList;
import com.galnoto.fieldweb.DTO.FOC.UpdateReIssuedItems;
import com.galnoto.fieldweb.DTO.FSR.AllChkPointInputFormDTO;
import com.galnoto.fieldweb.DTO.FSR.FSRBindListDTO;
import com.galnoto.fieldweb.DTO.FSR.GetAllFSR_ChkPoint_WithCategory;
import com.galnoto.fieldweb.DTO.FSR.GetChkPointsStatusName;
import com.galnoto.fieldweb.DTO.FSR.RoutineServiceCustomerListDTO;
import com.galnoto.fieldweb.DTO.FSR.SaveSelectedChkPointData;
import com.galnoto.fieldweb.DTO.FWUser;
import com.galnoto.fieldweb.DTO.Item.AddDeductUsedItem;
import com.galnoto.fieldweb.DTO.Item.AddItem;
import com.galnoto.fieldweb.DTO.Item.AllItemIssueList;
import com.galnoto.fieldweb.DTO.Item.DeleteItemPortal;
import com.galnoto.fieldweb.DTO.Item.EditItem;
import com.galnoto.fieldweb.DTO.Item.GetUsedItemList;
import com.galnoto.fieldweb.DTO.Item.IssueItem;
import com.galnoto.fieldweb.DTO.Item.ItemIssueList;
import com.galnoto.fieldweb.DTO.Item.ItemUnitType;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Item.TechWiseItemList;
import com.galnoto.fieldweb.DTO.Item.UnAssignItem;
import com.galnoto.fieldweb.DTO.LeadManagement.AddCustomerLeadInternalDTO;
import com.galnoto.fieldweb.DTO.LeadManagement.DeleteLeadDetailsDTO;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadDetailsDTO;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadListDTO;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadStatusListDTO;
import com.galnoto.fieldweb.DTO.LeaveManagement.ApplyForLeaveDTO;
import com.galnoto.fieldweb.DTO.LeaveManagement.DeleteLeaveDTO;
import com.galnoto.fieldweb.DTO.LeaveManagement.GetAllLeavesListDTO;
import com.galnoto.fieldweb.DTO.LeaveManagement.GetLeaveTypesDTO;
import com.galnoto.fieldweb.DTO.LeaveManagement.LeavaBalanceSummaryDTO;
import com.galnoto.fieldweb.DTO.Notification.Notification;
import com.galnoto.fieldweb.DTO.Notification.RegisterDeviceId;
import com.galnoto.fieldweb.DTO.Passbook.EarningDashboard;
import com.galnoto.fieldweb.DTO.Passbook.MonthlyPassbook;
import com.galnoto.fieldweb.DTO.Passbook.TodayPassbook;
import com.galnoto.fieldweb.DTO.Passbook.YearlyPassbook;
import com.galnoto.fieldweb.DTO.RegisterHere.RegisterOwner;
import com.galnoto.fieldweb.DTO.RegisterHere.TouchlessTempRegistration;
import com.galnoto.fieldweb.DTO.ServiceManagement.AddUpdateServiceCategoryDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.AddUpdateServiceSubCategoryDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.DeleteServiceCategoryListDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.DeleteServiceSubCategoryListDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceCategoryListDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceListInsideSubCategoryDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceSubCategoryListDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceTypeListDTO;
import com.galnoto.fieldweb.DTO.StateCity.CityDTO;
import com.galnoto.fieldweb.DTO.StateCity.StateDTO;
import com.galnoto.fieldweb.DTO.Task.AddPhotoBeforeTask;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.DTO.Task.AddTaskRoutineService;
import com.galnoto.fieldweb.DTO.Task.CustomFieldDTO;
import com.galnoto.fieldweb.DTO.Task.CustomFieldTypeDTO;
import com.galnoto.fieldweb.DTO.Task.DirectionsResponse;
import com.galnoto.fieldweb.DTO.Task.DownloadReport;
import com.galnoto.fieldweb.DTO.Task.OnHoldTaskDetails;
import com.galnoto.fieldweb.DTO.Task.ReassignTask;
import com.galnoto.fieldweb.DTO.Task.ReassignTaskDTO;
import com.galnoto.fieldweb.DTO.Task.RejectedTaskDetailsDTO;
import com.galnoto.fieldweb.DTO.Task.TagList;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.TaskStatusCount;
import com.galnoto.fieldweb.DTO.Task.TaskValidateDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTask;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskWithEarnedAmountNe;
import com.galnoto.fieldweb.DTO.TravelPathHistory.TravelledPathHistory;
import com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO;
import com.galnoto.fieldweb.DTO.UM.DesignationDTO;
import com.galnoto.fieldweb.DTO.UM.DesignationTypeDTO;
import com.galnoto.fieldweb.DTO.UM.EditEmpDTO;
import com.galnoto.fieldweb.DTO.UM.KYC_List_DTO;
import com.galnoto.fieldweb.DTO.UM.ManagerListByServZoneDTO;
import com.galnoto.fieldweb.DTO.UM.UpdateEmpDetails;
import com.galnoto.fieldweb.DTO.UM.ZoneListDTO;
import com.galnoto.fieldweb.DTO.User.AddAttendance;
import com.galnoto.fieldweb.DTO.User.AddBulkTech;
import com.galnoto.fieldweb.DTO.User.AuthMobileEmail;
import com.galnoto.fieldweb.DTO.User.EmployListDTO;
import com.galnoto.fieldweb.DTO.User.LanguageList;
import com.galnoto.fieldweb.DTO.User.TechnicianList;
import com.galnoto.fieldweb.DTO.User.UpdateBankDetails;
import com.galnoto.fieldweb.DTO.User.UpdateUser;
import com.galnoto.fieldweb.DTO.User.UserDetails;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.DTO.UserDisclaimer.AcceptDisclaimer;
import com.galnoto.fieldweb.DTO.UserDisclaimer.GetUserDisclaimer;
import com.galnoto.fieldweb.DTO.UserPermission.UserPermissionDTO;
import com.galnoto.fieldweb.FieldWeb.VehicleTypeResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    /**
     * Sends the four values as a form-encoded body, and not as JSON. A null String argument is
     * left out of the body entirely instead of being sent empty. Unlike most methods here, no
     * Authorization header is attached, so this call can run before any token exists.
     */
    @POST("Login/UserLoginMobile")
    @FormUrlEncoded
    Call<FWUser> doTouchlessLogin(
            @Field("UserName") String userName,
            @Field("Password") String password,
            @Field("AndroidID") String androidId,
            @Field("UserPreferredLanguage") String language
    );

    /**
     * The int UserId is always written into the query string, even when it is 0, because a
     * primitive cannot be null and so is never omitted.
     */
    @GET("CountryDetails/GetCountryExtensionCodeByUserId")
    Call<GetCountrySymbol> getCountrySymbol(@Query("UserId") int userId,
                                            @Header("Authorization") String token);

    /**
     * Form-encoded sign-up with no Authorization header. CountryDetailsId is sent as its decimal
     * text, so 91 goes out as "91".
     */
    @POST("SignUp/TouchlessTempRegistration")
    @FormUrlEncoded
    Call<TouchlessTempRegistration> doTouchlessSignUp(@Field("EmailOrContactNo") String emailOrContactNo,
                                                      @Field("CountryDetailsId") int countryDetailsId);

    /**
     * Like many methods below, it posts the nested ResultData type as the body and expects the
     * outer wrapper type back. The converter maps the JSON reply onto that wrapper. No token is
     * sent.
     */
    @POST("SignUp/RegisterOwner")
    Call<RegisterOwner> registerOwner(@Body RegisterOwner.ResultData body);

    @GET("Services/GetServiceCategoryListByUserId")
    Call<ServiceCategoryListDTO> getServiceCategoryList(@Query("OwnerId") int ownerId,
                                                        @Header("Authorization") String token);

    /**
     * A paged lookup. pageIndex and the two ids are always sent, and SearchParam is dropped from
     * the URL when it is null. Query names go out exactly as written, so SearchParam here and
     * searchParam in the next method are different keys on the wire.
     */
    @GET("Services/GetSubCategoryAndServiceListByCategoryId")
    Call<ServiceSubCategoryListDTO> getSubServiceTypeList(@Query("OwnerId") int ownerId,
                                                          @Query("CategoryId") int categoryId,
                                                          @Query("SearchParam") String searchParam,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Header("Authorization") String token);

    /**
     * Same paging shape as the sub-category lookup above, but keyed by SubCategoryId and using the
     * lowercase searchParam key.
     */
    @GET("Services/GetServiceListBySubCategoryId")
    Call<ServiceListInsideSubCategoryDTO> getServiceListInsideSubCategory(@Query("OwnerId") int ownerId,
                                                                          @Query("SubCategoryId") int subCategoryId,
                                                                          @Query("pageIndex") int pageIndex,
                                                                          @Query("searchParam") String searchParam,
                                                                          @Header("Authorization") String token);

    /**
     * Paged list of service types for one owner. A null SearchParam is omitted, and pageIndex is
     * always present.
     */
    @GET("Services/GetServiceTypeList")
    Call<ServiceTypeListDTO> getServiceTypeList(@Query("OwnerId") int ownerId,
                                                @Query("SearchParam") String searchParam,
                                                @Query("pageIndex") int pageIndex,
                                                @Header("Authorization") String token);

    @GET("Services/GetEnqServiceTypeList")
    Call<EnquiryServiceTypeDTO> getEnquiryServiceList(@Query("OwnerId") int ownerId,
                                                      @Header("Authorization") String token);

    /**
     * Shares both its body type and its response type with updateServiceType below. The only thing
     * that tells the two operations apart is the path.
     */
    @POST("Services/AddServiceType")
    Call<ServiceTypeListDTO> addServiceType(@Body ServiceTypeListDTO.ResultData body,
                                            @Header("Authorization") String token);

    @POST("Services/UpdateServiceTypeDetails")
    Call<ServiceTypeListDTO> updateServiceType(@Body ServiceTypeListDTO.ResultData body,
                                               @Header("Authorization") String token);

    /**
     * Posts the whole list as a single request body, so many categories are handled in one round
     * trip. An empty list still makes a request.
     */
    @POST("Services/DeleteServiceTypeCategoryList")
    Call<DeleteServiceCategoryListDTO> deleteServiceCategoruList(@Body List<DeleteServiceCategoryListDTO.ResultData> body,
                                                                 @Header("Authorization") String token);

    /**
     * Single POST carrying the ResultData body for a category. The same pattern is used for
     * sub-categories below.
     */
    @POST("Services/AddUpdateServiceCategory")
    Call<AddUpdateServiceCategoryDTO> addServiceCategory(@Body AddUpdateServiceCategoryDTO.ResultData body,
                                                         @Header("Authorization") String token);

    @POST("Services/AddUpdateServiceSubCategory")
    Call<AddUpdateServiceSubCategoryDTO> addServiceSubCategory(@Body AddUpdateServiceSubCategoryDTO.ResultData body,
                                                               @Header("Authorization") String token);

    /**
     * List body, like the category deletion above. Every element of the list goes in the same
     * request.
     */
    @POST("Services/DeleteServiceSubCategoryList")
    Call<DeleteServiceSubCategoryListDTO> deleteServiceSubCategoryList(@Body List<DeleteServiceSubCategoryListDTO.ResultData> body,
                                                                       @Header("Authorization") String token);

    /**
     * Uses GET, so the owner and service ids travel only in the query string. No body is sent.
     */
    @GET("Services/DeleteServiceType")
    Call<ServiceTypeListDTO> getDeleteService(@Query("OwnerId") int ownerId,
                                              @Query("SId") int serviceId,
                                              @Header("Authorization") String token);

    /**
     * No Authorization header is attached. A null flag removes the Flag key from the URL, while
     * OwnerId is always present.
     */
    @GET("Dashboard/GetTaskDataForDashboard?")
    Call<TaskStatusCount> getTaskStatusCount(
            @Query("OwnerId") int OwnerId,
            @Query("Flag") String flag
    );


    /**
     * Duration is a free String passed through unchanged, and pageIndex is always sent, starting
     * from whatever value the caller supplies.
     */
    @GET("Dashboard/GetDashboardData?")
    Call<GetDashboardDTO> getRatingAvResoTimeDashboard(
            @Query("UserId") int UserId,
            @Query("Duration") String Duration,
            @Query("pageIndex") int pageIndex,
            @Header("Authorization") String token
    );


    /**
     * Nine query filters and no Authorization header. Every int filter is sent even when it is 0,
     * so a zero value reaches the server as "0" instead of being left out. Only a null searchparam
     * is dropped. AllData goes out as "true" or "false".
     */
    @GET("TaskList/AllTasksListByUserId")
    Call<TasksList> getTaskListSearch(
            @Query("UserId") int UserId,
            @Query("searchparam") String search,
            @Query("TaskStatusID") int taskStatusID,
            @Query("TaskTypeID") int taskTypeID,
            @Query("pageIndex") int pageIndex,
            @Query("TaskMonth") int taskMonth,
            @Query("TaskYear") int taskYear,
            @Query("TaskTagId") int taskTagId,
            @Query("AllData") boolean AllData
    );

    /**
     * Returns the same TasksList type as the list search, so the caller reads a single task from a
     * list-shaped response.
     */
    @GET("Task/TaskListByTaskId?")
    Call<TasksList> getTaskDetail(
            @Query("UserId") int UserId,
            @Query("TaskID") int TaskID,
            @Header("Authorization") String token
    );

    /**
     * The path segment GetTaskClosureList-1 is distinct from the Tasklist/GetTaskClosureList path
     * below, and the two are parsed into different DTOs. Paths are sent exactly as written,
     * including their letter case.
     */
    @GET("TaskList/GetTaskClosureList-1")
    Call<RejectedTaskDetailsDTO> getRejectedTaskDetails(
            @Query("UserId") int UserId,
            @Query("TaskID") int TaskID,
            @Header("Authorization") String token
    );


    /**
     * Fetches closure data for one task, parsed into the same TaskClosure type that
     * updateTaskClosure posts and receives.
     */
    @GET("Tasklist/GetTaskClosureList?")
    Call<TaskClosure> getTaskClosureDetail(
            @Query("UserId") int UserId,
            @Query("TaskID") int TaskID,
            @Header("Authorization") String token
    );

    @GET("Task/GetTaskTagList")
    Call<TagList> getTaskTagList(
            @Query("UserId") int UserId,
            @Header("Authorization") String token
    );


    /**
     * The user id goes under the key Userid as written. NewTaskId is a String, so it is omitted
     * when null, whereas TaskId is always sent.
     */
    @GET("Task/ValidateTaskDetails")
    Call<TaskValidateDTO> getTaskListValidate(
            @Query("Userid") int UserId,
            @Query("TaskId") int TaskId,
            @Query("NewTaskId") String NewTaskId,
            @Header("Authorization") String token
    );

    /**
     * Reads the custom field definitions for a task. The matching write is saveTaskCustomInput
     * below, which returns the same CustomFieldDTO type.
     */
    @GET("Users/Get-CF-FieldDefinitions")
    Call<CustomFieldDTO> getCustomField(
            @Query("UserId") int UserId,
            @Query("TaskId") int TaskId,
            @Header("Authorization") String token
    );

    @GET("Users/Get-CF-FieldTypes")
    Call<CustomFieldTypeDTO> getCustomFieldType(
            @Query("UserId") int UserId,
            @Header("Authorization") String token
    );

    /**
     * Mixes the two channels: UserId and TaskId go into the query string, and the list of field
     * definitions is the JSON body. The order of parameters in the signature has no effect on
     * where each one goes.
     */
    @POST("Users/Add-Update-CF-FieldDefinitions")
    Call<CustomFieldDTO> saveTaskCustomInput(@Query("UserId") int UserId,
                                             @Body ArrayList<CustomFieldDTO.ResultData> body,
                                             @Query("TaskId") int TaskId,
                                             @Header("Authorization") String token);

    /**
     * Form-encoded. Each of the three image path fields is optional on the wire: a null path is
     * left out of the body, so sending one image produces only DeviceInfoImagePath. CreatedBy and
     * TaskId are always sent.
     */
    @POST("Task/AddPreDeviceInfoDetails")
    @FormUrlEncoded
    Call<AddPhotoBeforeTask> addPhotoBeforeTask(@Field("DeviceInfoImageName") String DeviceInfoImageName,
                                                @Field("DeviceInfoNotes") String DeviceInfoNotes,
                                                @Field("CreatedBy") int CreatedBy,
                                                @Field("DeviceInfoImagePath") String DeviceInfoImagePath,
                                                @Field("DeviceInfoImagePath1") String DeviceInfoImagePath1,
                                                @Field("DeviceInfoImagePath2") String DeviceInfoImagePath2,
                                                @Field("TaskId") int taskId,
                                                @Header("Authorization") String token);


    /**
     * Posts attendance as a serialized ResultData body with the token header.
     */
    @POST("Attendance/AddAttendance")
    Call<AddAttendance> postAttendance(@Body AddAttendance.ResultData body,
                                       @Header("Authorization") String token);

    /**
     * Shares its path with updateSelfCreateTaskStatus, but sends the whole UpdateTaskStatus object
     * as a converter-serialized body instead of form fields.
     */
    @POST("Task/UpdateTaskStatus")
    Call<UpdateTaskStatus> updateTaskStatus(@Body UpdateTaskStatus body,
                                            @Header("Authorization") String token);

    /**
     * Same path as updateTaskStatus, encoded as a form instead. Time is a long sent as plain
     * decimal text, so 42 becomes "42". Null TotalDistance or RejectedTaskNotes values are
     * omitted.
     */
    @POST("Task/UpdateTaskStatus")
    @FormUrlEncoded
    Call<UpdateTaskStatus> updateSelfCreateTaskStatus(@Field("UserId") int UserId,
                                                      @Field("TaskId") int TaskId,
                                                      @Field("TaskStatus") int TaskStatus,
                                                      @Field("Time") long Time,
                                                      @Field("TaskState") int TaskState,
                                                      @Field("TotalDistance") String TotalDistance,
                                                      @Field("RejectedTaskNotes") String RejectedTaskNotes,
                                                      @Header("Authorization") String token);

    /**
     * Posts the outer OnHoldTaskDetails object itself, not a nested ResultData, and receives the
     * same type back.
     */
    @POST("Task/OnHoldTaskDetails")
    Call<OnHoldTaskDetails> postOnHoldTaskStatus(@Body OnHoldTaskDetails body,
                                                 @Header("Authorization") String token);

    /**
     * Reassigns using the ResultData body of ReassignTask. reAssignTaskNew below uses a different
     * path and posts the whole ReassignTaskDTO.
     */
    @POST("Task/ReAssignTaskByTaskID")
    Call<ReassignTask> reAssignTask(@Body ReassignTask.ResultData body,
                                    @Header("Authorization") String token);

    @POST("Task/ReassignTask")
    Call<ReassignTaskDTO> reAssignTaskNew(@Body ReassignTaskDTO body,
                                          @Header("Authorization") String token);

    /**
     * Notification list for one user, requested without an Authorization header.
     */
    @GET("Notification/NotificationList?")
    Call<Notification> getsyncNotification(@Query("UserId") int userId);

    @GET("UserPermission/GetUserPermission")
    Call<UserPermissionDTO> getUserPermission(@Query("UserID") int UserId,
                                              @Header("Authorization") String token);

    /**
     * Update goes through ResultData in and the UpdateTask wrapper out, following the same
     * convention as the add methods.
     */
    @POST("Task/UpdateTaskDetailsByTaskID")
    Call<UpdateTask> updateTask(@Body UpdateTask.ResultData body,
                                @Header("Authorization") String token);

    @POST("Task/AddTaskClosureDetails")
    Call<TaskClosure> updateTaskClosure(@Body TaskClosure.ResultData body,
                                        @Header("Authorization") String token);

    /**
     * Creates a task from AddTask.ResultData. The response is parsed as the AddTask wrapper.
     */
    @POST("TaskList/AddTaskDetails")
    Call<AddTask> saveAddTask(
            @Body AddTask.ResultData body,
            @Header("Authorization") String token);

    /**
     * Add and update enquiry post the same AddEnquiry.ResultData type and differ only by path.
     */
    @POST("CustomerInquiry/AddCustomerInquiry")
    Call<AddEnquiry> saveAddEnquiry(
            @Body AddEnquiry.ResultData body,
            @Header("Authorization") String token);

    @POST("CustomerInquiry/UpdateCustomerInquiry")
    Call<AddEnquiry> updateEnquiry(
            @Body AddEnquiry.ResultData body,
            @Header("Authorization") String token);

    @GET("CustomerInquiry/GetAllEnquiryListForMobile?")
    Call<EnquiryList> getEnquiryList(
            @Query("UserId") int UserId,
            @Header("Authorization") String token);

    /**
     * Owner-scoped technician list with no token header.
     */
    @GET("Users/GetAllTechnicianListDownloadForMobile?")
    Call<TechnicianList> getDownloadTechList(@Query("OwnerId") int OwnerId);

    /**
     * Argument order is UserId then TaskID, while the AMC report below takes AmcsId then UserId.
     * Both are ints, so swapped arguments still compile and send the wrong ids.
     */
    @GET("Report/GenerateReportPDF?")
    Call<DownloadReport> getDownloadTaskReport(@Query("UserId") int userId,
                                               @Query("TaskID") int taskId);


    @GET("Report/AMCReportPDF?")
    Call<DownloadReport> getDownloadAMCReport(@Query("AmcsId") int amcsId,
                                              @Query("UserId") int userId);

    /**
     * Amount is an int, so this form cannot carry a fractional amount, unlike updatePayment, which
     * takes a double. Form keys such as CredidDescription are sent exactly as spelled.
     */
    @POST("Expenditure/AddCredit")
    @FormUrlEncoded
    Call<AddCredit> addCredit(@Field("Amount") int Amount,
                              @Field("ReceivedBy") int ReceivedBy,
                              @Field("GivenBy") int GivenBy,
                              @Field("CredidDescription") String CredidDescription,
                              @Header("Authorization") String token);

    /**
     * Form-encoded expense entry. ExpensePhoto is a String, and a null value is dropped from the
     * body.
     */
    @POST("Expenditure/AddExpense")
    @FormUrlEncoded
    Call<AddExpense> addExpense(@Field("Amount") int Amount,
                                @Field("ExpenseName") String ExpenseName,
                                @Field("UserId") int UserId,
                                @Field("ExpensePhoto") String ExpensePhoto,
                                @Header("Authorization") String token);

    /**
     * Form-encoded deduction with an int Amount. DeductBy and UserId are always sent.
     */
    @POST("Expenditure/AddDeduction")
    @FormUrlEncoded
    Call<DeductBalance> deductBalance(@Field("Amount") int Amount,
                                      @Field("UserId") int UserId,
                                      @Field("DeductBy") int DeductBy,
                                      @Field("Description") String Description,
                                      @Header("Authorization") String token);

    /**
     * No token header. A null PinCode is omitted, RoleId is always sent, and OnlyList goes out as
     * "true" or "false".
     */
    @GET("Users/AllUsersList?")
    Call<UsersList> getAllUsersList(
            @Query("OwnerId") int OwnerId,
            @Query("PinCode") String Pincode,
            @Query("RoleId") int RoleId,
            @Query("OnlyList") boolean OnlyList);

    @GET("Expenditure/GetTechnicianList?")
    Call<ExpenseTechList> getTechnicianList(@Query("OwnerId") int OwnerId);

    /**
     * ExpsDate is passed through as an opaque String, so its format is fixed by the caller and not
     * by this interface.
     */
    @GET("Expenditure/GetTechnicianExpenditure?")
    Call<ExpenseDetails> getExpenditureDetails(@Query("UserId") int UserId,
                                               @Query("ExpsDate") String expsDate);

    @GET("Passbook/GetTodaysPassbookByUserId?")
    Call<TodayPassbook> getTodayPassbookDetails(@Query("UserId") int userId);

    /**
     * InputFilter is an unvalidated String that is dropped when null.
     */
    @GET("Passbook/GetPassbookDetailsForDashboard?")
    Call<EarningDashboard> getPassbookDetailsForDashboard(@Query("UserId") int UserId,
                                                          @Query("InputFilter") String inputFilter);

    @GET("Attendance/GetAttendanceRecords?")
    Call<TechMonthlyAttendance> getTechAttendance(@Query("UserId") int UserId,
                                                  @Query("StartDate") String startDate);

    /**
     * Month and year are separate int keys, both always present.
     */
    @GET("Passbook/GetMonthlyPassbookV2?")
    Call<MonthlyPassbook> getMonthlyPassbookDetails(
            @Query("UserId") int UserId,
            @Query("PassbookMonth") int PassbookMonth,
            @Query("PassbookYear") int PassbookYear);

    @GET("Passbook/GetYearlyPassbookV2?")
    Call<YearlyPassbook> getYearlyPassbookDetails(@Query("UserId") int UserId,
                                                  @Query("PassbookYear") int PassbookYear);

    /**
     * Token-authorized lookup of designations and zones for one user.
     */
    @GET("UM_Designations/GetDesignationAndZoneList")
    Call<DesignationDTO> getAllDesignation(@Query("UserId") int userId,
                                           @Header("Authorization") String token);

    @GET("UM_Designations/DesignationTypeList")
    Call<DesignationTypeDTO> getDesignationType(@Query("OwnerId") int ownerId,
                                                @Header("Authorization") String token);

    @GET("UM_ServiceZone/GetAllZoneListByUserId")
    Call<ZoneListDTO> getAllZoneList(@Query("UserId") int userId,
                                     @Header("Authorization") String token);

    @GET("UM_EmployeeList/GetDocumentTypeListByUserId")
    Call<KYC_List_DTO> getKycList(@Query("UserId") int userId,
                                  @Header("Authorization") String token);

    /**
     * Bulk creation in one request: the whole list is the body, and an empty list still sends a
     * request.
     */
    @POST("UM_EmployeeList/AddEmployeeDetailsForUMList")
    Call<AddBulkFWDTO> addBulkFW(@Body List<AddBulkFWDTO.ResultData> body,
                                 @Header("Authorization") String token);


    /**
     * Read without a token. The accept call below does send one.
     */
    @GET("UserDisclaimer/GetUserDisclaimer?")
    Call<GetUserDisclaimer> getUserDisclaimer(@Query("UserId") int userId);

    @POST("UserDisclaimer/AcceptUserDisclaimer")
    Call<AcceptDisclaimer> acceptDisclaimer(@Body AcceptDisclaimer.ResultData body,
                                            @Header("Authorization") String token);


    /**
     * Takes no arguments and no header, and the same holds for the two lookups after it. Each call
     * fetches the full list.
     */
    @GET("AMCs/GetAMCServiceOccuranceType")
    Call<ServiceOccurrenceList> getServiceOccurrenceTask();

    @GET("AMCs/GetAMCSetReminders")
    Call<ReminderModeList> getReminderModeTask();

    @GET("AMCs/GetAMCType")
    Call<AMCTypeList> getAMCTypes();

    /**
     * Add and update AMC post the same AddAMC object and get the same type back. Only the path
     * differs.
     */
    @POST("AMCs/AddAMC")
    Call<AddAMC> addAMCDetails(@Body AddAMC body,
                               @Header("Authorization") String token);

    @POST("AMCs/PutAMC")
    Call<AddAMC> updateAMCDetails(@Body AddAMC body,
                                  @Header("Authorization") String token);

    /**
     * Three ids in the query string and no Authorization header.
     */
    @GET("AMCs/AMCReportDetails")
    Call<AMCDetails> getAMCDetails(
            @Query("OwnerId") int OwnerId,
            @Query("AMCsId") int AMCsId,
            @Query("AMCServiceDetailsId") int AMCServiceDetailsId);

    /**
     * Dashboard counts. InputFilter is dropped when null, and AMCTypeId is always sent.
     */
    @GET("AMCs/AMCDashboardDetailsV2WithFilter?")
    Call<AMCDashboardCount> getAMCDashboardCountDetails(
            @Query("OwnerId") int OwnerId,
            @Query("InputFilter") String InputFilter,
            @Query("AMCTypeId") int AMCTypeId);

    @GET("AMCs/AMCDashboardDetailsWebV2")
    Call<AMCList> getAMCList(
            @Query("OwnerId") int OwnerId,
            @Query("Date") String Date,
            @Query("AMCTypeId") int AMCTypeId);


    /**
     * Loads one AMC for editing, with the token header.
     */
    @GET("AMCs/GetAMCDetails")
    Call<EditAMCDTO> getAMCDetailsForEdit(
            @Query("UserId") int UserId,
            @Query("AmcsId") int AmcsId,
            @Header("Authorization") String token);

    /**
     * List body, so several AMCs are handled in one request.
     */
    @POST("AMCs/DeleteAMCListByUserId")
    Call<DeleteAMC> deleteAMC(@Body List<DeleteAMC.ResultData> body,
                              @Header("Authorization") String token);

    /**
     * The first of three item-list variants. This one is paged and token-authorized, the next is
     * searched without paging or a token, and the third takes only OwnerId.
     */
    @GET("Item/AllItemListAssignAndUnAssign")
    Call<ItemsList> getLargeItemList(
            @Query("OwnerId") int OwnerId,
            @Query("SearchParam") String SearchParam,
            @Query("pageIndex") int pageIndex,
            @Header("Authorization") String token);


    @GET("Item/AllItemList")
    Call<ItemsList> getItemListLarge(
            @Query("OwnerId") int OwnerId,
            @Query("SearchParam") String SearchParam);

    @GET("Item/AllItemListAssignAndUnAssignV2?")
    Call<ItemsList> getItemList(@Query("OwnerId") int OwnerId);

    @GET("Item/GetAssignedItemsListByUserId?")
    Call<ItemIssueList> getItemIssueList(@Query("UserId") int UserId);


    @GET("Item/GetItemUnitTypes?")
    Call<ItemUnitType> getItemUnitType();

    /**
     * The body type is AddItem.Resultdata, with a lowercase d, which differs from the ResultData
     * name used elsewhere.
     */
    @POST("Item/AddItem")
    Call<AddItem> saveAddItem(
            @Body AddItem.Resultdata body,
            @Header("Authorization") String token);

    /**
     * Posts the issue record as IssueItem.ResultData.
     */
    @POST("Item/AssignItem")
    Call<IssueItem> saveIssuedItem(
            @Body IssueItem.ResultData body,
            @Header("Authorization") String token);

    @POST("Item/UpdateEditItemByItemId")
    Call<EditItem> updateItem(
            @Body EditItem.ResultData body,
            @Header("Authorization") String token);

    /**
     * Lives under the Task path although it concerns reissued items, and takes the usual
     * ResultData body.
     */
    @POST("Task/UpdateReIssuedItems")
    Call<UpdateReIssuedItems> updateReissuedItems(
            @Body UpdateReIssuedItems.ResultData body,
            @Header("Authorization") String token);

    /**
     * Form-encoded return of an item with seven fields. Every int, including TaskId, is always
     * sent, so a 0 arrives as "0". Only a null Notes value is left out.
     */
    @POST("Item/UnAssignItemPortal")
    @FormUrlEncoded
    Call<UnAssignItem> saveReturnItem(@Field("UserId") int UserId,
                                      @Field("ItemId") int ItemId,
                                      @Field("Quantity") int Quantity,
                                      @Field("ItemIssuedId") int ItemIssuedId,
                                      @Field("TaskId") int TaskId,
                                      @Field("CreatedBy") int CreatedBy,
                                      @Field("Notes") String Notes,
                                      @Header("Authorization") String token);


    /**
     * GET with a single Id and no Authorization header.
     */
    @GET("Item/DeleteItemPortal?")
    Call<DeleteItemPortal> getDeleteItemPortal(@Query("Id") int Id);


    /**
     * Token-authorized list of items assigned to one field worker.
     */
    @GET("Item/GetAssignedItemsListForFieldWorker")
    Call<ItemIssueList> getUsedItemIssueList(@Query("UserId") int UserId,
                                             @Header("Authorization") String token);

    /**
     * The item id goes under the lowercase key itemId, next to OwnerId.
     */
    @GET("Item/GetUsedItemList?")
    Call<GetUsedItemList> getUsedItemList(
            @Query("itemId") int ItemId,
            @Query("OwnerId") int ownerId,
            @Header("Authorization") String token);

    /**
     * Adding and deducting post the same AddDeductUsedItem body, so the path alone decides the
     * direction of the change.
     */
    @POST("Item/AddUsedItem")
    Call<AddDeductUsedItem> addUsedItem(
            @Body AddDeductUsedItem body,
            @Header("Authorization") String token);

    @POST("Item/DeductUsedItem")
    Call<AddDeductUsedItem> deductUsedItem(
            @Body AddDeductUsedItem body,
            @Header("Authorization") String token);

    @GET("Leave/GetLeaveBalanceSummary")
    Call<LeavaBalanceSummaryDTO> getLeaveBalSummary(@Query("UserId") int UserId,
                                                    @Header("Authorization") String token);


    /**
     * The user id key is lowercase userid here, unlike UserId in the summary call above.
     */
    @GET("Leave/GetLeaveTypes")
    Call<GetLeaveTypesDTO> getLeaveTypesList(@Query("userid") int UserId,
                                             @Header("Authorization") String token);

    @POST("Leave/LeaveRequest")
    Call<ApplyForLeaveDTO> applyForLeave(@Body ApplyForLeaveDTO body,
                                         @Header("Authorization") String token);

    /**
     * A POST with form fields used for a paged, filtered list. PageNumber and PageSize control
     * paging. IsPersonal and IsExportData go out as "true" or "false". Null MonthYear or
     * SearchParams values are omitted.
     */
    @FormUrlEncoded
    @POST("Leave/AllLeavesListByUserId")
    Call<GetAllLeavesListDTO> getAllEmployeeLeavesList(
            @Field("UserId") int UserId,
            @Field("PageNumber") int PageNumber,
            @Field("PageSize") int PageSize,
            @Field("LeaveStatusId") int LeaveStatusId,
            @Field("IsPersonal") boolean IsPersonal,
            @Field("IsExportData") boolean IsExportData,
            @Field("MonthYear") String MonthYear,
            @Field("SearchParams") String SearchParams,
            @Field("ZoneId") int ZoneId,
            @Header("Authorization") String token);

    /**
     * GET with the user and leave ids in the query string.
     */
    @GET("Leave/DeleteLeaveDetails")
    Call<DeleteLeaveDTO> deleteLeave(@Query("UserId") int UserId,
                                     @Query("LeaveId") int LeaveId,
                                     @Header("Authorization") String token);

    /**
     * Uses LeaveDetails as both the body and the response type, and sends no Authorization header.
     */
    @POST("Leave/Approve-Reject-Leave")
    Call<GetAllLeavesListDTO.LeaveDetails> approveRejectLeave(@Body GetAllLeavesListDTO.LeaveDetails body);

    @GET("CustomerList/GetCRMCustomerTagList")
    Call<CRMCustomerTagList> getCRMCustomerTagList(
            @Query("UserId") int UserId,
            @Header("Authorization") String token);


    /**
     * Customer list with no token. CustomerTagId is always present.
     */
    @GET("CustomerList/GetAllCustomerListForMobile?")
    Call<CustomerList> getCustomerList(
            @Query("UserId") int UserId,
            @Query("CustomerTagId") int CustomerTagId);

    /**
     * Takes no arguments and no header. The city lookup below does take a token.
     */
    @GET("CustomerList/Getstates")
    Call<StateDTO> getStateList();

    /**
     * stateId is a lowercase key and is always sent.
     */
    @GET("CustomerList/GetCities")
    Call<CityDTO> getCityList(@Query("stateId") int stateId,
                              @Header("Authorization") String token);

    @POST("CustomerList/AddCustomerDetails")
    Call<AddCustDTO> addCustomerDetails(@Body AddCustDTO.ResultData body,
                                        @Header("Authorization") String token);

    @GET("CountryDetails/GetCountryList")
    Call<GetCountryList> getCountryList();

    /**
     * Same ResultData-in, wrapper-out convention as addCustomerDetails, with its own UpdateCustDTO
     * type.
     */
    @POST("CustomerList/UpdateCustomerDetails")
    Call<UpdateCustDTO> UpdateCustomerDetails(@Body UpdateCustDTO.ResultData body,
                                              @Header("Authorization") String token);

    /**
     * Six filters plus the token header. The ints employeeTypeId, zoneId and status are sent even
     * when 0.
     */
    @GET("UM_EmployeeList/AllEmployeeListByUserIdAndSearchParam")
    Call<EmployListDTO> getAllEmpList(
            @Query("OwnerId") int OwnerId,
            @Query("pageIndex") int pageIndex,
            @Query("SearchParam") String SearchParam,
            @Query("employeeTypeId") int employeeTypeId,
            @Query("zoneId") int zoneId,
            @Query("status") int status,
            @Header("Authorization") String token);

    @GET("UM_EmployeeList/GetEmployeeDetailsForUpdate")
    Call<EditEmpDTO> getEmpDetailsForEdit(
            @Query("UserId") int UserId,
            @Query("EmployeeId") int EmployeeId,
            @Header("Authorization") String token);

    /**
     * Saves edits fetched through getEmpDetailsForEdit, using UpdateEmpDetails.ResultData as the
     * body.
     */
    @POST("UM_EmployeeList/UpdateEmployeeDetails")
    Call<UpdateEmpDetails> updateEmpDetails(@Body UpdateEmpDetails.ResultData body,
                                            @Header("Authorization") String token);

    /**
     * The item id key is lowercase itemId, and no header is sent.
     */
    @GET("Item/GetAllAssignedItemList?")
    Call<TechWiseItemList> getAllAssignedItemsList(@Query("itemId") int itemId,
                                                   @Query("OwnerId") int ownerId);

    /**
     * The recorded path points go in one request as a list body, so a batch is one round trip. An
     * empty list still sends a request.
     */
    @POST("Users/AddPathTravelledHistory")
    Call<TravelledPathHistory> autoSyncTravelledPath(@Body List<TravelledPathHistory.ResultData> body,
                                                     @Header("Authorization") String token);

    @GET("Attendance/GetTodayAttandanceIsExist?")
    Call<AttendanceCheck> getAttendanceCheck(@Query("UserId") int UserId);

    /**
     * Latitude and longitude are doubles written with Double.toString, so 12.5 becomes "12.5" but
     * 0.0001 becomes "1.0E-4". A null CheckOutPlace is left out of the form.
     */
    @FormUrlEncoded
    @POST("Attendance/CheckOutAttendance?")
    Call<CheckOut> checkOut(

            @Field("UserId") int UserId,
            @Field("Latitude") double Latitude,
            @Field("Longitude") double Longitude,
            @Field("CheckOutPlace") String CheckOutPlace,
            @Header("Authorization") String token);


    /**
     * Shares the Users/UpdateUser path with updateUser below, but posts a different body type, so
     * the two calls send differently shaped JSON to the same endpoint.
     */
    @POST("Users/UpdateUser")
    Call<UpdateBankDetails> updateBankDetails(@Body UpdateBankDetails.ResultData body,
                                              @Header("Authorization") String token);

    @POST("Users/UpdateUser")
    Call<UpdateUser> updateUser(@Body UpdateUser.ResultData body,
                                @Header("Authorization") String token);

    /**
     * Checks an email, sent as a query parameter without a token. The mobile check below follows
     * the same pattern.
     */
    @GET("Users/IsTechEmailIdExistForUpdateProfile")
    Call<AuthMobileEmail> getEmailOTPVerified(@Query("EmailId") String EmailId,
                                              @Query("UserId") int userId);

    @GET("Users/IsMobileNoExistForUpdateProfile")
    Call<AuthMobileEmail> getMobileOTPVerified(@Query("MobileNo") String MobileNo,
                                               @Query("UserId") int userId);


    @GET("Users/GetUsersByUserId?")
    Call<UserDetails> getUserDetails(@Query("UserId") int UserId);

    /**
     * The wire keys, not the Java names, decide what is sent: appUserDeId goes as UserDeviceId,
     * adminUserId as UserId, and userId as CreatedBy. No token header is attached.
     */
    @POST("Notification/RegisterDevice")
    @FormUrlEncoded
    Call<RegisterDeviceId> doSendRegistrationToServer(@Field("ToInstanceDeviceId") String ToInstanceDeviceId,
                                                      @Field("UserDeviceId") String appUserDeId,
                                                      @Field("UserId") int adminUserId,
                                                      @Field("CreatedBy") int userId);

    /**
     * The bulk add and its validation call post the same list type and receive the same
     * AddBulkTech type. Only the path differs.
     */
    @POST("Users/AddBulkUsersForMobile")
    Call<AddBulkTech> addBulkTech(@Body List<AddBulkTech.ResultData> body,
                                  @Header("Authorization") String token);

    @POST("Users/AddBulkUsersValidation")
    Call<AddBulkTech> addBulkTechValidation(@Body List<AddBulkTech.ResultData> body,
                                            @Header("Authorization") String token);

    @GET("Lead/GetLeadStatusList")
    Call<LeadStatusListDTO> getLeadStatusList();

    /**
     * Both lead-form paths and updateLeadStatus post AddCustomerLeadInternalDTO.ResultData. The
     * path selects which operation the server performs.
     */
    @POST("LeadForm/AddCustomerLead")
    Call<AddCustomerLeadInternalDTO> addExternalLeadForm(@Body AddCustomerLeadInternalDTO.ResultData body,
                                                         @Header("Authorization") String token);


    /**
     * Paged lead list. A null SearchParam is dropped, and LeadStatusId is always sent.
     */
    @GET("Lead/GetAllLeadList")
    Call<LeadListDTO> getAllLeadList(
            @Query("UserId") int UserId,
            @Query("pageIndex") int pageIndex,
            @Query("SearchParam") String SearchParam,
            @Query("LeadStatusId") int LeadStatusId,
            @Header("Authorization") String token

    );


    @GET("Lead/GetLeadListByUserIdandLeadId")
    Call<LeadDetailsDTO> getLeadDetailsById(@Query("UserId") int UserId,
                                            @Query("LeadId") int LeadId,
                                            @Header("Authorization") String token);

    /**
     * GET with UserId and Id in the query string.
     */
    @GET("Lead/DeleteILead")
    Call<DeleteLeadDetailsDTO> getDeleteLead(
            @Query("UserId") int UserId,
            @Query("Id") int Id,
            @Header("Authorization") String token);


    @POST("Lead/UpdateLeadStatus")
    Call<AddCustomerLeadInternalDTO> updateLeadStatus(@Body AddCustomerLeadInternalDTO.ResultData body,
                                                      @Header("Authorization") String token);

    @POST("LeadForm/AddInternalCustomerLeadByTechnician")
    Call<AddCustomerLeadInternalDTO> addExternalLeadFormByTech(@Body AddCustomerLeadInternalDTO.ResultData body,
                                                               @Header("Authorization") String token);


    /**
     * Admin-wide issue list keyed only by OwnerId, with no header.
     */
    @GET("Item/GetAllAssignedItemsListForAdmin?")
    Call<AllItemIssueList> getAllItemIssueList(@Query("OwnerId") int OwnerId);


    /**
     * Save and update quotation share SaveQuotationDTO for both body and response. The non-owner
     * variant uses its own type.
     */
    @POST("Quotation/savequotations")
    Call<SaveQuotationDTO> saveQuotationDetails(@Body SaveQuotationDTO body,
                                                @Header("Authorization") String token);

    @POST("Quotation/SaveQuotationsNonOwner")
    Call<SaveQuotationsNonOwnerDTO> saveQuotationDetailsNonOwner(@Body SaveQuotationsNonOwnerDTO body,
                                                                 @Header("Authorization") String token);

    @POST("Quotation/updatequotations")
    Call<SaveQuotationDTO> updateQuotationDetails(@Body SaveQuotationDTO body,
                                                  @Header("Authorization") String token);

    /**
     * Form-encoded status change. A null Notes value is omitted, and the three ids are always
     * sent.
     */
    @FormUrlEncoded
    @POST("Quotation/UpdateQuotationStatus")
    Call<UpdateQuotationStatusDTO> updateQuotationStatus(@Field("QuotationId") int QuotationId,
                                                         @Field("UserId") int UserId,
                                                         @Field("StatusId") int StatusId,
                                                         @Field("Notes") String Notes,
                                                         @Header("Authorization") String token);


    @GET("Quotation/getquotationpdfbyid")
    Call<DownloadQuotationPdfDTO> getQuotationPdf(
            @Query("Id") int Id,
            @Query("UserId") int UserId,
            @Header("Authorization") String token
    );

    /**
     * A DELETE request that carries its ids only as query parameters, with no body.
     */
    @DELETE("Quotation/DeleteQuotationForMobile")
    Call<DeleteQuotationDetailsDTO> getDeleteQuotationDetails(
            @Query("Id") int Id,
            @Query("UserId") int UserId,
            @Header("Authorization") String token);

    @GET("FOC_Item_Request/Get_FOC_Att_types_List")
    Call<GetFOCAttachmentListDTO> getFOCAttachmentList(
            @Query("userid") int userid,
            @Header("Authorization") String token);

    /**
     * Key casing is Pageindex and Pagesize here, which differs from pageIndex in other methods.
     * Every int filter is sent even when it is 0.
     */
    @GET("FOC_Item_Request/GET_FOC_List")
    Call<GetFOCList> getFOCList(@Query("Pageindex") int pageIndex,
                                @Query("Pagesize") int pageSize,
                                @Query("ZoneId") int zoneId,
                                @Query("OwnerId") int ownerId,
                                @Query("IssueTypeID") int issueTypeID,
                                @Query("FOCStatusTagID") int focStatusTagID,
                                @Query("SearchParam") String searchParam,
                                @Header("Authorization") String token);

    /**
     * Shares its response type with the next method, but sends ItemRequestId instead of the
     * lowercase id key.
     */
    @GET("FOC_Item_Request/Delete_FOC_Request_Sub_Items")
    Call<GetDeleteFOCReqItem> getDeleteFOCReqSubItem(
            @Query("ItemRequestId") int ItemRequestId,
            @Header("Authorization") String token);

    @GET("FOC_Item_Request/DeleteFOC_Request_Items_Details")
    Call<GetDeleteFOCReqItem> getDeleteFOCReqItem(
            @Query("id") int id,
            @Header("Authorization") String token);

    /**
     * Posts an FOC request as AddFocDTO.ResultData with the token header.
     */
    @POST("FOC_Item_Request/Add_FOC_Request_Details")
    Call<AddFocDTO> saveFOCDetails(@Body AddFocDTO.ResultData body,
                                   @Header("Authorization") String token);

    @GET("FOC_Item_Request/Get_Foc_Status_Tag_List")
    Call<GetFOCStatusTagList> getFOCStatusTagList(
            @Query("userid") int userid,
            @Header("Authorization") String token);

    @POST("FOC_Item_Request/FOC_Request_Details_Update_Status")
    Call<FOC_UpdateItemRequestDTO> saveFOCItemStatus(@Body FOC_UpdateItemRequestDTO.ResultData body,
                                                     @Header("Authorization") String token);

    @GET("CustomerInquiry/ReferenceTypeList")
    Call<ReferenceType> getReferenceType();

    @GET("CustomerInquiry/ServiceTypeList")
    Call<ServiceType> getServiceType();

    /**
     * Same path as getRoutineCustomerList. This variant sends only assetId, the other sends only
     * customerNum, and a null value drops its key altogether.
     */
    @GET("FSRManagement/GetCustomerDetailsByAssetIdOrCustomerNumber")
    Call<RoutineServiceCustomerListDTO> getRoutineAssetList(
            @Query("userId") int UserId,
            @Query("assetId") String assetId,
            @Header("Authorization") String token);

    @GET("FSRManagement/GetCustomerDetailsByAssetIdOrCustomerNumber")
    Call<RoutineServiceCustomerListDTO> getRoutineCustomerList(
            @Query("userId") int UserId,
            @Query("customerNum") String customerNum,
            @Header("Authorization") String token);

    /**
     * Creates a task from a routine-service ResultData body.
     */
    @POST("Task/TechSelfTaskCreation")
    Call<AddTaskRoutineService> saveAddTaskRoutineService(@Body AddTaskRoutineService.ResultData body,
                                                          @Header("Authorization") String token);

    @GET("FSRManagement/GetSavedSelectedCheckpoint")
    Call<AllChkPointInputFormDTO> getAllChkPoint_InputFormData(
            @Query("UserId") int UserId,
            @Query("TaskId") int TaskId,
            @Header("Authorization") String token);

    @GET("FSRManagement/GetAllCheckpointWithCategoriesAndInputFormByTaskId")
    Call<GetAllFSR_ChkPoint_WithCategory> getAllChkPointWithCategory(
            @Query("UserId") int UserId,
            @Query("TaskId") int TaskId,
            @Header("Authorization") String token);


    @GET("FSRManagement/GetCheckpointStatusByUserId")
    Call<GetChkPointsStatusName> getChkPointStatusName(@Query("UserId") int UserId,
                                                       @Header("Authorization") String token);


    /**
     * Posts every selected checkpoint in one list body.
     */
    @POST("FSRManagement/SaveSelectedCheckpoint")
    Call<SaveSelectedChkPointData> saveAllChkPointData(@Body
                                                       List<SaveSelectedChkPointData.ResultData> body,
                                                       @Header("Authorization") String token);


    @GET("Quotation/getquotationsbyid")
    Call<QuotationDetailsDTO> getQuotationDetailsById(@Query("Id") int Id,
                                                      @Query("UserId") int UserId,
                                                      @Header("Authorization") String token);


    /**
     * Paged by PageSize and Pagenum, with StatusId always present and SearchParam dropped when
     * null.
     */
    @GET("Quotation/getquotationssearchbyparam")
    Call<QuotationListDTO> getQuotationList(
            @Query("UserId") int UserId,
            @Query("PageSize") int PageSize,
            @Query("Pagenum") int Pagenum,
            @Query("StatusId") int StatusId,
            @Query("SearchParam") String SearchParam,
            @Header("Authorization") String token
    );

    @GET("Quotation/gettaxlistforportal")
    Call<TaxDetails> getTaxDetails(@Query("UserId") int UserId,
                                   @Header("Authorization") String token);


    @GET("FSRManagement/GetAllFSRListByUserId")
    Call<FSRBindListDTO> getFSRBindList(
            @Query("UserId") int UserId,
            @Header("Authorization") String token
    );


    @GET("Quotation/GetQuoteBindList")
    Call<QuoteBindListDTO> getQuoteBindList(@Query("UserId") int UserId,
                                            @Header("Authorization") String token);


    /**
     * Posts the outer SelfInvoiceCreateDTO itself as the body.
     */
    @POST("Quotation/SelfInvoiceCreate")
    Call<SelfInvoiceCreateDTO> selfInvoiceCreation(@Body SelfInvoiceCreateDTO body,
                                                   @Header("Authorization") String token);

    /**
     * Same paging keys as the quotation list above, with SearchParam placed before StatusId in the
     * signature.
     */
    @GET("AccountManagement/GetInvoiceListSearch")
    Call<InvoiceListDTO> getInvoiceList(
            @Query("UserId") int UserId,
            @Query("PageSize") int PageSize,
            @Query("Pagenum") int Pagenum,
            @Query("SearchParam") String searchParam,
            @Query("StatusId") int statusId,
            @Header("Authorization") String token
    );

    @GET("AccountManagement/GetInvoiceViewDetailsByInvoiceId")
    Call<InvoiceDetailsDTO> getInvoiceDetailsById(@Query("InvoiceId") int InvoiceId,
                                                  @Query("UserId") int UserId,
                                                  @Header("Authorization") String token);

    /**
     * The invoice key is lowercase invoiceId here, whereas getInvoiceDetailsById uses InvoiceId.
     */
    @GET("AccountManagement/GetInvoicePdfById")
    Call<DownloadInvoicePdfDTO> getInvoicePdf(
            @Query("UserId") int UserId,
            @Query("invoiceId") int InvoiceId,
            @Header("Authorization") String token
    );

    /**
     * DELETE with query ids and no body, mirroring the quotation deletion above.
     */
    @DELETE("AccountManagement/DeleteInvoiceByInvoiceId")
    Call<DeleteInvoiceDetailsDTO> getDeleteInvoiceDetails(
             @Query("Id") int Id,
            @Query("UserId") int UserId,
            @Header("Authorization") String token);

    @GET("AccountManagement/GetPaymentStatusByInvoiceId")
    Call<InvoicePaymentStatusDTO> getInvoicePaymentStatus(
            @Query("Id") int Id,
            @Query("UserId") int UserId,
            @Header("Authorization") String token);

    @GET("PaymentTransaction/GetPaymentTransactionTypeList")
    Call<PaymentTransactionTypeDTO> getPaymentTransactionType();

    /**
     * Amount is a double, so 99.5 is sent as "99.5". IsActive goes out as "true" or "false". A
     * null PaymentTransactionType is left out of the form.
     */
    @FormUrlEncoded
    @POST("AccountManagement/SaveInvoicePaymentAmountDetails")
    Call<SaveInvoicePaymentAmountDetailsDTO> updatePayment(
            @Field("Id") int Id,
            @Field("InvoiceId") int InvoiceId,
            @Field("Amount") double Amount,
            @Field("CreatedBy") int CreatedBy,
            @Field("UserId") int UserId,
            @Field("PaymentTransactionType") String PaymentTransactionType,
            @Field("IsActive") boolean IsActive,
            @Header("Authorization") String token);

    /**
     * The form keys StatuiId and FolowUpDate are sent exactly as written, not as the Java
     * parameter names. Editing a key string changes what the server receives.
     */
    @FormUrlEncoded
    @POST("AccountManagement/InvoiceFollowUp")
    Call<InvoiceFollowUpNotesDTO> followUpNotes(
            @Field("InvoiceId") int InvoiceId,
            @Field("StatuiId") int StatusId,
            @Field("UserId") int UserId,
            @Field("FolowUpDate") String FollowUpDate,
            @Field("Notes") String Notes,
            @Header("Authorization") String token);


    /**
     * Paged AMC list for one customer, with no token header.
     */
    @GET("AMCs/CRMGetAMCList?")
    Call<CRMAMCkList> getCRMAMCList(
            @Query("UserId") int UserId,
            @Query("CustomerDetailsId") int CustomerDetailsId,
            @Query("pageIndex") int pageIndex
    );

    /**
     * Same three query keys as the CRM invoice and quotation lists below.
     */
    @GET("CustomerInquiry/GetEnquiryListByCustomerId")
    Call<EnquiryList> getCRMEnquiryList(
            @Query("UserId") int UserId,
            @Query("pageIndex") int pageIndex,
            @Query("CustomerId") int CustomerId,
            @Header("Authorization") String token
    );

    @GET("AccountManagement/GetInvoiceListByCustomerId")
    Call<InvoiceListDTO> getCRMInvoiceList(
            @Query("UserId") int UserId,
            @Query("pageIndex") int pageIndex,
            @Query("CustomerId") int CustomerId,
            @Header("Authorization") String token
    );

    @GET("Quotation/GetQuotationListByCustomerId")
    Call<CRMQuotationDTO> getCRMQuotationList(
            @Query("UserId") int UserId,
            @Query("pageIndex") int pageIndex,
            @Query("CustomerId") int CustomerId,
            @Header("Authorization") String token
    );

    /**
     * Follows the shape of getTaskListSearch without TaskTagId or AllData, adds CustomerDetailsId,
     * and sends no Authorization header.
     */
    @GET("Task/CRMGetTaskListSearchByParam?")
    Call<CRMTaskList> getCRMTaskList(
            @Query("UserId") int UserId,
            @Query("searchparam") String search,
            @Query("TaskStatusID") int taskStatusID,
            @Query("TaskTypeID") int taskTypeID,
            @Query("pageIndex") int pageIndex,
            @Query("TaskMonth") int taskMonth,
            @Query("TaskYear") int taskYear,
            @Query("CustomerDetailsId") int CustomerDetailsId
    );


    @GET("Users/GetProfileDetails?")
    Call<UserDetails> getProfileDetails(@Query("UserId") int UserId);

    /**
     * Same path as getProfileDetails, plus an IsOnlyUserProgress flag sent as "true" or "false".
     */
    @GET("Users/GetProfileDetails?")
    Call<UserDetails> getProfileDetailsNew(@Query("UserId") int UserId,
                                           @Query("IsOnlyUserProgress") boolean isOnlyUserProgress);


    /**
     * The API key is a query parameter, so it is part of the request URL. The relative path
     * resolves against whatever base URL the Retrofit instance was built with.
     */
    @GET("directions/json")
    Call<DirectionsResponse> getDirections(@Query("origin") String origin,
                                           @Query("destination") String destination,
                                           @Query("mode") String mode,
                                           @Query("key") String apiKey);

    // Leading slash: resolved against the host root of the base URL
    @GET("/getVehicleInfo")
    Call<VehicleTypeResponse> getVehicleType(@Header("X-RapidAPI-Key") String apiKey,
                                             @Header("X-RapidAPI-Host") String apiHost,
                                             @Query("reg_no") String regNo);

    /**
     * Token-authorized manager lookup filtered by ServiceZoneId.
     */
    @GET("UM_ServiceZone/GetManagerListByServiceZone")
    Call<ManagerListByServZoneDTO> getMangrListBySerZone(@Query("UserId") int userId,
                                                         @Query("ServiceZoneId") int ServiceZoneId,
                                                         @Header("Authorization") String token);

    /**
     * Posts a list of DeleteEMPDTO objects directly, not ResultData, so several accounts go in one
     * request.
     */
    @POST("Users/DeleteLoginCredentialsList")
    Call<DeleteEMPDTO> getDeleteEmpAcc(@Body List<DeleteEMPDTO> body,
                                       @Header("Authorization") String token);


    /**
     * Only UserId is sent, with no Authorization header.
     */
    @GET("Users/DeleteLoginCredentials?")
    Call<DeleteOwnerTechnician> getDeleteOwnAccount(@Query("UserId") int UserId);

    @GET("CustomerList/DeleteCustomerDetails")
    Call<DeleteCustDTO> deleteCustomerDetails(
            @Query("UserId") int UserId,
            @Query("CustomerId") int CustomerId,
            @Header("Authorization") String token

    );

    /**
     * The date travels under the key Sdate as an unparsed String.
     */
    @GET("Attendance/GetAttendanceMonthlyForAdmin?")
    Call<OwnDateAttendance> getAttendanceMonthlyForAdmin(
            @Query("OwnerId") int ownerId,
            @Query("Sdate") String date);

    /**
     * The user id key is lowercase userId, and no header is sent.
     */
    @GET("Login/UserPreferredLanguage")
    Call<LanguageList> getPreferredLanguage(@Query("userId") int UserId,
                                        @Query("PreferredLanguage") String preferredLang);

    /**
     * Paged task list with the AllData flag and no token.
     */
    @GET("Task/TodayTaskListNew?")
    Call<TasksList> getTodayTaskList(
            @Query("UserId") int UserId,
            @Query("pageIndex") int pageIndex,
            @Query("AllData") boolean AllData
    );

    /**
     * Posts the whole UpdateTaskWithEarnedAmountNe object as the body and receives the same type
     * back.
     */
    @POST("Passbook/UpdateTaskStatusWithEarnedAmount")
    Call<UpdateTaskWithEarnedAmountNe> updateTaskWithEarnedAmt(@Body UpdateTaskWithEarnedAmountNe body,
                                                               @Header("Authorization") String token);

}
