// Stand-in for the back end's customer and accounts endpoints: customers with tags, enquiries (also
// from the shared enquiry-form page), the service catalogue, AMCs with their services and
// dashboard, quotations and invoices with statuses, payments and follow-up notes, leads (also from
// the lead-form page) with their status history, the PDFs of quotations, invoices and AMCs, the
// uploaded photos, and the QR-code image host of the share links. Statuses that follow from a task
// (quotation assigned or completed, lead assigned or converted, AMC service done) are read from
// the shared "Task" table, which the task area writes.
package stubs.server;

import static stubs.server.BackEnd.noData;
import static stubs.server.BackEnd.ok;
import static stubs.server.BackEnd.reply;
import static stubs.server.Store.num;
import static stubs.server.Store.row;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class Customers {

    private static final String[] TAGS = {"Residential", "Commercial", "Corporate"};
    private static final String[][] STATES = {{"Maharashtra", "Mumbai", "Pune", "Nagpur"},
            {"Karnataka", "Bengaluru", "Mysuru"}, {"Delhi", "New Delhi"}, {"Tamil Nadu", "Chennai", "Coimbatore"}};
    /** Service occurrences: name and months between two services. */
    private static final String[] OCCURRENCES = {"Monthly", "Quarterly", "Half Yearly", "Yearly"};
    private static final int[] MONTHS = {1, 3, 6, 12};
    private static final String[] REMINDERS = {"1 Day Before", "2 Days Before", "1 Week Before"};
    private static final String[] AMC_TYPES = {"Upcomming", "Completed", "Expired", "Renewal"};
    private static final String[] LEAD_STATUSES = {"InActive", "Assigned", "In discussion", "Called", "Dormant",
            "Quote Sent", "Converted"};
    private static final Map<Integer, String> QUOTE_STATUSES = Map.of(1, "Assigned", 2, "Not Assigned", 4, "Lost",
            5, "Task Completed", 6, "UnPaid", 7, "Partial Paid", 8, "Paid");
    private static final String[] PAYMENT_TYPES = {"Cash", "UPI", "NEFT", "Cheque", "Credit", "Other"};
    /** The digit code of the share links' Node: three characters a digit. */
    private static final String[] NODE = {"AZ=", "BY/", "CX=", "DW/", "EV=", "FU/", "G-=", "/=/", "=/=", "A=/"};
    private static final int TASK_COMPLETED = 1;

    private final Store store;

    Customers(BackEnd server) {
        store = server.store;
        server.on("CustomerList/GetCRMCustomerTagList", this::tags);
        server.on("CustomerList/GetAllCustomerListForMobile", this::customers);
        server.on("CustomerList/Getstates", r -> named(STATES, 0));
        server.on("CustomerList/GetCities", r -> named(STATES, r.getInt("stateId")));
        server.on("CustomerList/AddCustomerDetails", this::addCustomer);
        server.on("CustomerList/UpdateCustomerDetails", this::updateCustomer);
        server.on("CustomerList/DeleteCustomerDetails", this::deleteCustomer);

        server.on("CustomerInquiry/AddCustomerInquiry", r -> saveEnquiry(r.json(), 0));
        server.on("CustomerInquiry/UpdateCustomerInquiry", r -> saveEnquiry(r.json(), num(r.json(), "EnquiryId")));
        server.on("CustomerInquiry/GetAllEnquiryListForMobile", r -> list("success",
                enquiries(ownerOf(r.getInt("UserId")), e -> true)));
        server.on("CustomerInquiry/GetEnquiryListByCustomerId", r -> rows(enquiries(ownerOf(r.getInt("UserId")),
                e -> num(e, "CustomerDetailsid") == r.getInt("CustomerId")), r.getInt("pageIndex"), 10));
        server.on("CustomerInquiry/ReferenceTypeList", r -> list("success", List.of(
                row("Id", 1, "ReferenceName", "Website"), row("Id", 2, "ReferenceName", "Walk-in"),
                row("Id", 3, "ReferenceName", "Referral"))));
        server.on("CustomerInquiry/ServiceTypeList", r -> list("success", services(ownerOf(r.userId()), null)));
        server.on("/EnquiryForm/EnquiryForm", r -> webForm(r, "Enquiry"));
        server.on("/LeadForm/LeadForm", r -> webForm(r, "Lead"));
        server.on("/qr", this::qr);
        server.on("/files/photo.jpg", this::photo);
        server.on("/pdf/Quotation.pdf", r -> pdf(quotation(r.getInt("Id")), "Quotation"));
        server.on("/pdf/Invoice.pdf", r -> pdf(invoice(r.getInt("Id")), "Invoice"));
        server.on("/pdf/AMCReport.pdf", r -> pdf(amcDetails(amcs().get(r.getInt("Id"))), "AMC report"));

        server.on("Services/GetServiceCategoryListByUserId", this::categories);
        server.on("Services/GetSubCategoryAndServiceListByCategoryId", this::subCategories);
        server.on("Services/GetServiceListBySubCategoryId", r -> rows(search(services(ownerOf(r.getInt("OwnerId")),
                s -> num(s, "ServiceTypeSubCategoryId") == r.getInt("SubCategoryId")), r.get("searchParam"), "ServiceName"),
                r.getInt("pageIndex"), 10));
        server.on("Services/GetServiceTypeList", r -> rows(search(services(ownerOf(r.getInt("OwnerId")), null),
                r.get("SearchParam"), "ServiceName"), r.getInt("pageIndex"), 10));
        server.on("Services/GetEnqServiceTypeList", r -> list("success", services(ownerOf(r.getInt("OwnerId")), null)));
        server.on("Services/AddServiceType", r -> saveService(r, r.json()));
        server.on("Services/UpdateServiceTypeDetails", r -> saveService(r, r.json()));
        server.on("Services/DeleteServiceType", this::deleteService);
        server.on("Services/AddUpdateServiceCategory", r -> saveCategory(r, false));
        server.on("Services/AddUpdateServiceSubCategory", r -> saveCategory(r, true));
        server.on("Services/DeleteServiceTypeCategoryList", r -> deleteCategories(r, false));
        server.on("Services/DeleteServiceSubCategoryList", r -> deleteCategories(r, true));

        server.on("AMCs/GetAMCServiceOccuranceType", r -> list("success",
                numbered(OCCURRENCES, "ServiceOccuranceId", "ServiceOccuranceType")));
        server.on("AMCs/GetAMCSetReminders", r -> list("success",
                numbered(REMINDERS, "AMCSetReminderId", "AMCSetReminderType")));
        server.on("AMCs/GetAMCType", r -> list("success", numbered(AMC_TYPES, "AMCTypeId", "AMCTypeName")));
        server.on("AMCs/AddAMC", r -> saveAMC(r.json(), 0));
        server.on("AMCs/PutAMC", r -> saveAMC(r.json(), num(r.json(), "AMCsId")));
        server.on("AMCs/AMCReportDetails", r -> {
            JsonObject amc = amcs().get(r.getInt("AMCsId"));
            return amc == null ? noData() : ok("success", amcDetails(amc));
        });
        server.on("AMCs/GetAMCDetails", r -> {
            JsonObject amc = amcs().get(r.getInt("AmcsId"));
            return amc == null ? noData() : ok("success", amc.deepCopy());
        });
        server.on("AMCs/AMCDashboardDetailsV2WithFilter", this::amcDashboard);
        server.on("AMCs/AMCDashboardDetailsWebV2", this::amcServiceList);
        server.on("AMCs/CRMGetAMCList", this::customerAMCs);
        server.on("AMCs/DeleteAMCListByUserId", r -> {
            r.array().forEach(e -> deleteAMC(num(e.getAsJsonObject(), "Id")));
            return reply("200", "AMC deleted successfully.", null);
        });
        server.on("Report/AMCReportPDF", r -> amcs().get(r.getInt("AmcsId")) == null ? reply("404", "AMC not found.", null)
                : reply("200", host(r) + "/pdf/AMCReport.pdf?Id=" + r.getInt("AmcsId"), null));

        server.on("Quotation/savequotations", r -> saveQuote(r.json(), quotes(), "QUO"));
        server.on("Quotation/SaveQuotationsNonOwner", r -> saveQuote(r.json(), quotes(), "QUO"));
        server.on("Quotation/updatequotations", r -> saveQuote(r.json(), quotes(), "QUO"));
        server.on("Quotation/SelfInvoiceCreate", r -> saveQuote(r.json(), invoices(), "INV"));
        server.on("Quotation/getquotationsbyid", r -> {
            JsonObject quote = quotation(r.getInt("Id"));
            return quote == null ? noData() : ok("success", quote);
        });
        server.on("Quotation/getquotationssearchbyparam", r -> rows(quoteList(r, q -> true), r.getInt("Pagenum"),
                Math.max(r.getInt("PageSize"), 1)));
        server.on("Quotation/GetQuotationListByCustomerId", r -> rows(quoteList(r,
                q -> num(q, "CustomerId") == r.getInt("CustomerId")), r.getInt("pageIndex"), 10));
        server.on("Quotation/GetQuoteBindList", r -> list("success", quoteList(r, q -> num(q, "StatusId") == 2)
                .stream().map(q -> row("Id", num(q, "Id"), "QuoteName", str(q, "QuoteName"))).toList()));
        server.on("Quotation/UpdateQuotationStatus", this::quoteStatus);
        server.on("Quotation/DeleteQuotationForMobile", this::deleteQuote);
        server.on("Quotation/getquotationpdfbyid", r -> quotes().get(r.getInt("Id")) == null ? noData()
                : ok("success", row("QuotationPdfPath", host(r) + "/pdf/Quotation.pdf?Id=" + r.getInt("Id"))));
        server.on("Quotation/gettaxlistforportal", this::taxes);

        server.on("AccountManagement/GetInvoiceListSearch", r -> rows(invoiceList(r, i -> true), r.getInt("Pagenum"),
                Math.max(r.getInt("PageSize"), 1)));
        server.on("AccountManagement/GetInvoiceListByCustomerId", r -> rows(invoiceList(r,
                i -> num(i, "CustomerId") == r.getInt("CustomerId")), r.getInt("pageIndex"), 10));
        server.on("AccountManagement/GetInvoiceViewDetailsByInvoiceId", r -> {
            JsonObject invoice = invoice(r.getInt("InvoiceId"));
            return invoice == null ? noData() : ok("success", invoice);
        });
        server.on("AccountManagement/GetPaymentStatusByInvoiceId", r -> {
            JsonObject invoice = invoice(r.getInt("Id"));
            return invoice == null ? noData() : list("success", List.of(row("TotalAmount",
                    invoice.get("GrandTotalAmount"), "RecievedAmount", invoice.get("ReceivedAmount"),
                    "RemainingAmount", invoice.get("RemainingAmount"))));
        });
        server.on("AccountManagement/SaveInvoicePaymentAmountDetails", this::savePayment);
        server.on("AccountManagement/InvoiceFollowUp", this::followUp);
        server.on("AccountManagement/GetInvoicePdfById", r -> invoices().get(r.getInt("invoiceId")) == null ? noData()
                : ok("success", row("InvoicePdfPath", host(r) + "/pdf/Invoice.pdf?Id=" + r.getInt("invoiceId"))));
        server.on("AccountManagement/DeleteInvoiceByInvoiceId", r -> {
            if (invoices().remove(r.getInt("Id")) == null) {
                return reply("404", "Invoice not found.", null);
            }
            payments().where(p -> num(p, "InvoiceId") == r.getInt("Id")).forEach(p -> payments().remove(num(p, "Id")));
            return reply("200", "Invoice deleted successfully.", null);
        });
        server.on("PaymentTransaction/GetPaymentTransactionTypeList", r -> list("success",
                numbered(PAYMENT_TYPES, "Id", "Name")));

        server.on("Lead/GetLeadStatusList", r -> list("success", numbered(LEAD_STATUSES, "Id", "Name")));
        server.on("LeadForm/AddCustomerLead", r -> addLead(r, r.json(), "Mobile"));
        server.on("LeadForm/AddInternalCustomerLeadByTechnician", r -> addLead(r, r.json(), "Mobile"));
        server.on("Lead/GetAllLeadList", this::leadList);
        server.on("Lead/GetLeadListByUserIdandLeadId", r -> {
            JsonObject lead = leads().get(r.getInt("LeadId"));
            return lead == null ? noData() : list("success", List.of(lead(lead)));
        });
        server.on("Lead/DeleteILead", r -> leads().remove(r.getInt("Id")) == null ? reply("404", "Lead not found.", null)
                : reply("200", "Lead deleted successfully.", null));
        server.on("Lead/UpdateLeadStatus", this::leadStatus);

    }

    // ---------------------------------------------------------------- shared

    private Store.Table customersTable() {
        return store.table("Customer", "CustomerDetailsid");
    }

    private Store.Table enquiriesTable() {
        return store.table("Enquiry", "EnquiryId");
    }

    private Store.Table amcs() {
        return store.table("AMC", "AMCsId");
    }

    private Store.Table amcServices() {
        return store.table("AMCService", "AMCServiceDetailsId");
    }

    private Store.Table quotes() {
        return store.table("Quotation", "Id");
    }

    private Store.Table invoices() {
        return store.table("Invoice", "Id");
    }

    private Store.Table payments() {
        return store.table("Payment", "Id");
    }

    private Store.Table leads() {
        return store.table("Lead", "LeadId");
    }

    private Store.Table tasks() {
        return store.table("Task", "TaskId");
    }

    /** The owner (company) a user works for; an owner is its own. */
    private int ownerOf(int userId) {
        JsonObject user = store.users().get(userId);
        return user == null || num(user, "OwnerId") == 0 ? userId : num(user, "OwnerId");
    }

    private static String host(BackEnd.Req r) {
        return "http://" + r.header("Host");
    }

    private String userName(int userId) {
        JsonObject user = store.users().get(userId);
        return user == null ? "" : (str(user, "FirstName") + " " + str(user, "LastName")).trim();
    }

    /** The latest task made from the record that the task's key names, or null. */
    private JsonObject taskOf(String key, int id) {
        List<JsonObject> found = tasks().where(t -> num(t, key) == id);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static double dbl(JsonObject o, String key) {
        try {
            return o.get(key).getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Copies the values of from that are not null onto to. */
    private static JsonObject merge(JsonObject to, JsonObject from) {
        from.entrySet().stream().filter(e -> !e.getValue().isJsonNull()).forEach(e -> to.add(e.getKey(), e.getValue().deepCopy()));
        return to;
    }

    private static List<JsonObject> numbered(String[] names, String idKey, String nameKey) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(row(idKey, i + 1, nameKey, names[i], "IsActive", true));
        }
        return list;
    }

    /** States (stateId 0), or the cities of a state: {Value, Text}. */
    private static Object named(String[][] states, int stateId) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < states.length; i++) {
            for (int j = stateId == 0 ? 0 : 1; j < (stateId == 0 ? 1 : states[i].length); j++) {
                if (stateId == 0 || stateId == i + 1) {
                    list.add(row("Value", stateId == 0 ? i + 1 : (i + 1) * 100 + j, "Text", states[i][j]));
                }
            }
        }
        return list("success", list);
    }

    /** All the rows, also when there are none. */
    private static JsonObject list(String message, List<JsonObject> all) {
        JsonObject reply = rows(all, 1, Math.max(all.size(), 1));
        reply.addProperty("Message", message);
        return reply;
    }

    /** Page pageIndex (from 1) of the rows, "success" also when it is empty: an empty page ends a list. */
    private static JsonObject rows(List<JsonObject> all, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (Math.max(pageIndex, 1) - 1) * pageSize; i < Math.min(all.size(), Math.max(pageIndex, 1) * pageSize); i++) {
            page.add(all.get(i));
        }
        JsonObject reply = ok("success", page);
        reply.addProperty("RecordCount", all.size());
        reply.addProperty("PageIndex", pageIndex);
        reply.addProperty("PageSize", pageSize);
        return reply;
    }

    private static List<JsonObject> search(List<JsonObject> rows, String text, String... keys) {
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        return q.isEmpty() ? rows : rows.stream().filter(row -> java.util.Arrays.stream(keys)
                .anyMatch(k -> String.valueOf(str(row, k)).toLowerCase(Locale.ROOT).contains(q))).toList();
    }

    /** Newest first. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>(rows);
        java.util.Collections.reverse(list);
        return list;
    }

    /** Keeps an uploaded photo and answers its address, or null when none is sent. */
    private String savePhoto(BackEnd.Req r, String base64) {
        if (base64 == null || base64.isBlank()) {
            return null;
        }
        JsonObject file = store.table("File", "FileId").insert(row("Base64", base64.replaceAll("\\s", "")));
        return host(r) + "/files/photo.jpg?Id=" + num(file, "FileId");
    }

    private Object photo(BackEnd.Req r) {
        JsonObject file = store.table("File", "FileId").get(r.getInt("Id"));
        return file == null ? noData() : new BackEnd.Bytes("image/jpeg", Base64.getDecoder().decode(str(file, "Base64")));
    }

    // ---------------------------------------------------------------- customers

    private Object tags(BackEnd.Req r) {
        int ownerId = ownerOf(r.getInt("UserId"));
        Store.Table tags = store.table("CustomerTag", "CustomerTagId");
        if (tags.first(t -> num(t, "UserId") == ownerId) == null) {
            for (String name : TAGS) {
                tags.insert(row("UserId", ownerId, "CustomerTagName", name, "CustomerTagDescription", name, "IsActive", true,
                        "CreatedBy", ownerId, "CreatedDate", BackEnd.now()));
            }
        }
        return list("success", tags.where(t -> num(t, "UserId") == ownerId));
    }

    /** A customer as the customer list shows it, with its tag's name. */
    private JsonObject customer(JsonObject c) {
        JsonObject customer = c.deepCopy();
        customer.add("Latitude", c.get("latitude"));
        JsonObject tag = store.table("CustomerTag", "CustomerTagId").get(num(c, "CustomerTagId"));
        customer.addProperty("CustomerTagName", tag == null ? "NA" : str(tag, "CustomerTagName"));
        return customer;
    }

    private Object customers(BackEnd.Req r) {
        int ownerId = ownerOf(r.getInt("UserId")), tagId = r.getInt("CustomerTagId");
        return list("success", customersTable().where(c -> num(c, "OwnerId") == ownerId
                && (tagId == 0 || num(c, "CustomerTagId") == tagId)).stream().map(this::customer).toList());
    }

    private Object addCustomer(BackEnd.Req r) {
        JsonObject body = r.json();
        int ownerId = ownerOf(num(body, "CreatedBy"));
        String mobile = str(body, "MobileNumber");
        if (customersTable().first(c -> num(c, "OwnerId") == ownerId && mobile != null && mobile.equals(str(c, "MobileNumber"))) != null) {
            return reply("400", "Customer with this mobile number already exists.", null);
        }
        JsonObject customer = customersTable().insert(merge(row("OwnerId", ownerId, "IsActive", true,
                "CreatedDate", BackEnd.now()), body));
        customer.addProperty("LocationId", num(customer, "CustomerDetailsid"));
        return ok("Customer added successfully.", customer);
    }

    private Object updateCustomer(BackEnd.Req r) {
        JsonObject customer = customersTable().get(num(r.json(), "CustomerDetailsid"));
        if (customer == null) {
            return reply("404", "Customer not found.", null);
        }
        merge(customer, r.json()).addProperty("UpdatedDate", BackEnd.now());
        customer.addProperty("LocationId", num(customer, "CustomerDetailsid"));
        return ok("Customer updated successfully.", customer);
    }

    private Object deleteCustomer(BackEnd.Req r) {
        JsonObject customer = customersTable().get(r.getInt("CustomerId"));
        if (customer == null || num(customer, "OwnerId") != ownerOf(r.getInt("UserId"))) {
            return reply("404", "Customer not found.", null);
        }
        customersTable().remove(r.getInt("CustomerId"));
        return reply("200", "Customer deleted successfully.", null);
    }

    /**
     * The customer a record is for: the listed one whose id it carries, else the owner's customer
     * with that mobile number, else a new customer (a typed or phone-book name).
     */
    private int customerFor(int ownerId, int customerId, JsonObject details) {
        JsonObject known = customersTable().get(customerId);
        String mobile = str(details, "MobileNumber");
        if (known == null && mobile != null) {
            known = customersTable().first(c -> num(c, "OwnerId") == ownerId && mobile.equals(str(c, "MobileNumber")));
        }
        if (known == null) {
            known = customersTable().insert(row("OwnerId", ownerId, "CustomerName", str(details, "CustomerName"),
                    "MobileNumber", mobile, "Address", str(details, "Address"), "Description", str(details, "Description"),
                    "latitude", str(details, "latitude"), "Longitude", str(details, "Longitude"), "State", str(details, "State"),
                    "City", str(details, "City"), "PinCode", str(details, "PinCode"), "IsActive", true, "CreatedDate", BackEnd.now()));
            known.addProperty("LocationId", num(known, "CustomerDetailsid"));
        }
        return num(known, "CustomerDetailsid");
    }

    // ---------------------------------------------------------------- enquiries

    private Object saveEnquiry(JsonObject body, int enquiryId) {
        JsonObject enquiry = enquiryId == 0 ? null : enquiriesTable().get(enquiryId);
        if (enquiryId != 0 && enquiry == null) {
            return reply("404", "Enquiry not found.", null);
        }
        int ownerId = ownerOf(num(body, "UserId"));
        JsonObject details = body.deepCopy();
        details.add("Description", body.get("LocDescription"));
        if (enquiry == null) {
            enquiry = enquiriesTable().insert(row("OwnerId", ownerId, "CreatedDate", BackEnd.now()));
        }
        int id = num(enquiry, "EnquiryId");
        merge(enquiry, body).addProperty("EnquiryId", id);
        enquiry.addProperty("EnquiryNo", id);
        enquiry.addProperty("OwnerId", ownerId);
        enquiry.addProperty("CustomerDetailsid", customerFor(ownerId, num(body, "CustomerDetailsid"), details));
        enquiry.addProperty("LocationId", num(enquiry, "CustomerDetailsid"));
        enquiry.addProperty("UpdatedDate", BackEnd.now());
        return ok(enquiryId == 0 ? "Enquiry added successfully." : "Enquiry updated successfully.", enquiry);
    }

    /** The owner's enquiries, newest first, with the task made from each and their preferred day and task type by name ("" when none). */
    private List<JsonObject> enquiries(int ownerId, Predicate<JsonObject> test) {
        return newest(enquiriesTable().where(e -> num(e, "OwnerId") == ownerId && test.test(e))).stream().map(e -> {
            JsonObject enquiry = e.deepCopy();
            JsonObject task = taskOf("EnquiryId", num(e, "EnquiryId"));
            enquiry.addProperty("TaskId", task == null ? 0 : num(task, "TaskId"));
            enquiry.addProperty("InquiryCreatedDate", str(e, "CreatedDate"));
            enquiry.addProperty("PrefDate", str(e, "PreferableDate") == null ? "" : str(e, "PreferableDate").split("T")[0]);
            enquiry.addProperty("TaskTypeName", Tasks.TYPES[Math.max(0, Math.min(num(e, "TaskTypeId"), 3))]);
            return enquiry;
        }).toList();
    }

    /** The enquiry and lead forms of the share links: a page with a form, and its posting. */
    private Object webForm(BackEnd.Req r, String kind) {
        StringBuilder digits = new StringBuilder();
        String node = String.valueOf(r.get("Node"));
        for (int i = 0; i + 3 <= node.length(); i += 3) {
            digits.append(java.util.Arrays.asList(NODE).indexOf(node.substring(i, i + 3)));
        }
        JsonObject user = digits.toString().matches("\\d+") ? store.users().get(Integer.parseInt(digits.toString())) : null;
        if (user == null) {
            return new BackEnd.Bytes("text/html; charset=utf-8", "<html><body>Unknown form link.</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        int userId = num(user, "UserID");
        String html;
        if (r.method.equals("POST")) {
            JsonObject service = store.table("Service", "Id").get(r.getInt("ServicesId"));
            JsonObject form = row("CustomerName", r.get("CustomerName"), "MobileNumber", r.get("MobileNumber"),
                    "Address", r.get("Address"), "ServicesId", r.getInt("ServicesId"),
                    "ServiceName", service == null ? "" : str(service, "ServiceName"), "UserId", userId, "CreatedBy", userId);
            JsonObject saved;
            if (kind.equals("Enquiry")) {
                form.addProperty("TechnicalProblem", r.get("Description"));
                form.addProperty("InquaryState", 1);
                saved = ((JsonObject) saveEnquiry(form, 0)).getAsJsonObject("ResultData");
            } else {
                form.addProperty("Description", r.get("Description"));
                form.addProperty("LeadStatus", 1);
                saved = ((JsonObject) addLead(r, form, "Lead Form")).getAsJsonObject("ResultData");
            }
            html = "<p>Thank you. Your " + kind.toLowerCase(Locale.ROOT) + " number is " + num(saved, kind + "No") + ".</p>";
        } else {
            StringBuilder options = new StringBuilder();
            services(ownerOf(userId), null).forEach(s -> options.append("<option value=\"").append(num(s, "Id")).append("\">")
                    .append(str(s, "ServiceName")).append("</option>"));
            html = "<h1>" + kind + " form</h1><form method=\"post\"><input type=\"hidden\" name=\"Node\" value=\"" + node + "\">"
                    + "Name <input name=\"CustomerName\"><br>Mobile <input name=\"MobileNumber\"><br>Address <input name=\"Address\"><br>"
                    + "Service <select name=\"ServicesId\">" + options + "</select><br>Details <textarea name=\"Description\"></textarea><br>"
                    + "<button>Send</button></form>";
        }
        return new BackEnd.Bytes("text/html; charset=utf-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A QR code image of the text, size pixels wide (as the QR image host draws it). */
    private Object qr(BackEnd.Req r) throws Exception {
        int size = r.getInt("size") > 0 ? r.getInt("size") : 300;
        BitMatrix matrix = new QRCodeWriter().encode(r.get("text"), BarcodeFormat.QR_CODE, size, size);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new BackEnd.Bytes("image/png", png.toByteArray());
    }

    // ---------------------------------------------------------------- service catalogue

    private Store.Table categoriesTable() {
        return store.table("ServiceCategory", "ServiceTypeCategoryId");
    }

    private Store.Table subCategoriesTable() {
        return store.table("ServiceSubCategory", "ServiceTypeSubCategoryId");
    }

    private Store.Table servicesTable() {
        return store.table("Service", "Id");
    }

    /** The owner's services, with sub-category when the test holds. */
    private List<JsonObject> services(int ownerId, Predicate<JsonObject> test) {
        return servicesTable().where(s -> num(s, "OwnerId") == ownerId && (test == null || test.test(s)));
    }

    /** The owner's categories, the fixed "Other Category" first, each with its sub-categories. */
    private Object categories(BackEnd.Req r) {
        int ownerId = ownerOf(r.getInt("OwnerId"));
        if (categoriesTable().first(c -> num(c, "OwnerId") == ownerId) == null) {
            categoriesTable().insert(row("OwnerId", ownerId, "UserId", ownerId, "ServiceTypeCategoryName", "Other Category",
                    "ServiceTypeCategoryDescription", "Services of no other category", "IsActive", true, "CreatedDate", BackEnd.now()));
        }
        return list("success", categoriesTable().where(c -> num(c, "OwnerId") == ownerId).stream().map(c -> {
            JsonObject category = c.deepCopy();
            JsonArray subs = new JsonArray();
            subCategoriesTable().where(s -> num(s, "ServiceTypeCategoryId") == num(c, "ServiceTypeCategoryId")).forEach(subs::add);
            category.add("lstServiceTypeSubcategories", subs);
            return category;
        }).toList());
    }

    private Object subCategories(BackEnd.Req r) {
        int ownerId = ownerOf(r.getInt("OwnerId"));
        List<JsonObject> subs = subCategoriesTable().where(s -> num(s, "ServiceTypeCategoryId") == r.getInt("CategoryId")).stream().map(s -> {
            JsonObject sub = s.deepCopy();
            JsonArray list = new JsonArray();
            services(ownerId, v -> num(v, "ServiceTypeSubCategoryId") == num(s, "ServiceTypeSubCategoryId")).forEach(v -> {
                JsonObject service = v.deepCopy();
                service.addProperty("ContactNo", str(v, "ContactNo"));
                list.add(service);
            });
            sub.add("lstServiceType", list);
            sub.addProperty("ServiceCount", list.size());
            return sub;
        }).toList();
        return rows(search(subs, r.get("SearchParam"), "ServiceTypeSubCategoryName"), r.getInt("pageIndex"), 10);
    }

    private Object saveService(BackEnd.Req r, JsonObject body) {
        int id = num(body, "Id"), ownerId = ownerOf(num(body, "UserId"));
        JsonObject service = id == 0 ? servicesTable().insert(row("OwnerId", ownerId, "CreatedDate", BackEnd.now())) : servicesTable().get(id);
        if (service == null || num(service, "OwnerId") != ownerId) {
            return reply("404", "Service not found.", null);
        }
        JsonObject values = body.deepCopy();
        for (String n : new String[]{"", "1", "2"}) {
            String path = savePhoto(r, str(body, "ImageFileBase64Str" + n));
            values.remove("ImageFileBase64Str" + n);
            if (path != null) {
                values.addProperty("PhotoPath" + n, path);
            }
        }
        int serviceId = num(service, "Id");
        merge(service, values).addProperty("Id", serviceId);
        service.addProperty("OwnerId", ownerId);
        service.addProperty("UpdatedDate", BackEnd.now());
        JsonArray list = new JsonArray();
        list.add(service);
        return ok(id == 0 ? "Service added successfully." : "Service updated successfully.", list);
    }

    private Object deleteService(BackEnd.Req r) {
        JsonObject service = servicesTable().get(r.getInt("SId"));
        if (service == null || num(service, "OwnerId") != ownerOf(r.getInt("OwnerId"))) {
            return reply("404", "Service not found.", null);
        }
        servicesTable().remove(r.getInt("SId"));
        return reply("200", "Service deleted successfully.", null);
    }

    private Object saveCategory(BackEnd.Req r, boolean sub) {
        JsonObject body = r.json();
        Store.Table table = sub ? subCategoriesTable() : categoriesTable();
        String prefix = sub ? "ServiceTypeSubCategory" : "ServiceTypeCategory";
        int id = num(body, prefix + "Id"), ownerId = ownerOf(num(body, "UserId"));
        String name = String.valueOf(str(body, prefix + "Name")).trim();
        if (table.first(c -> num(c, "OwnerId") == ownerId && num(c, prefix + "Id") != id
                && (!sub || num(c, "ServiceTypeCategoryId") == num(body, "ServiceTypeCategoryId"))
                && name.equalsIgnoreCase(str(c, prefix + "Name"))) != null) {
            return reply("400", (sub ? "Sub-category" : "Category") + " name already exists.", null);
        }
        JsonObject category = id == 0 ? table.insert(row("OwnerId", ownerId, "CreatedDate", BackEnd.now())) : table.get(id);
        if (category == null) {
            return reply("404", (sub ? "Sub-category" : "Category") + " not found.", null);
        }
        JsonObject values = body.deepCopy();
        String path = savePhoto(r, str(body, sub ? "SubCategoryImageFileBase64Str" : "CategoryImageFileBase64Str"));
        values.remove(sub ? "SubCategoryImageFileBase64Str" : "CategoryImageFileBase64Str");
        if (path != null) {
            values.addProperty(prefix + "Image", path);
        }
        int categoryId = num(category, prefix + "Id");
        merge(category, values).addProperty(prefix + "Id", categoryId);
        category.addProperty("OwnerId", ownerId);
        return ok((sub ? "Sub-category " : "Category ") + (id == 0 ? "added" : "updated") + " successfully.", category);
    }

    /** Deletes the listed categories or sub-categories with what they hold; the "Other Category" stays. */
    private Object deleteCategories(BackEnd.Req r, boolean sub) {
        for (JsonElement e : r.array()) {
            int id = num(e.getAsJsonObject(), "Id");
            JsonObject category = (sub ? subCategoriesTable() : categoriesTable()).get(id);
            if (category != null && !sub && "Other Category".equals(str(category, "ServiceTypeCategoryName"))) {
                return reply("400", "The Other Category can't be deleted.", null);
            }
            List<JsonObject> subs = sub ? category == null ? List.of() : List.of(category)
                    : subCategoriesTable().where(s -> num(s, "ServiceTypeCategoryId") == id);
            for (JsonObject s : subs) {
                servicesTable().where(v -> num(v, "ServiceTypeSubCategoryId") == num(s, "ServiceTypeSubCategoryId"))
                        .forEach(v -> servicesTable().remove(num(v, "Id")));
                subCategoriesTable().remove(num(s, "ServiceTypeSubCategoryId"));
            }
            categoriesTable().remove(sub ? 0 : id);
        }
        return reply("200", (sub ? "Sub-categories" : "Categories") + " deleted successfully.", null);
    }

    // ---------------------------------------------------------------- AMCs

    private static LocalDate date(String text) {
        return LocalDate.parse(text.substring(0, 10));
    }

    /** An AMC kept with its product and customer; its services are dated from the activation date. */
    private Object saveAMC(JsonObject body, int amcsId) {
        JsonObject amc = amcsId == 0 ? null : amcs().get(amcsId);
        if (amcsId != 0 && amc == null) {
            return reply("404", "AMC not found.", null);
        }
        int occurrence = num(body, "ServiceOccuranceId"), total = num(body, "TotalServices");
        if (occurrence < 1 || occurrence > MONTHS.length || total < 1 || str(body, "ActivationDate") == null) {
            return reply("400", "Please enter the activation date, occurrence and number of services.", null);
        }
        int ownerId = ownerOf(num(body, "UserId"));
        JsonObject product = obj(body, "ProductDetail").deepCopy();
        JsonObject customerDetail = obj(product, "CustomerDetail"), location = obj(product, "Location");
        JsonObject details = customerDetail.deepCopy();
        details.add("Address", location.get("Address"));
        details.add("Description", location.get("Description"));
        int customerId = customerFor(ownerId, num(customerDetail, "CustomerDetailsid"), details);
        if (amc == null) {
            amc = amcs().insert(row("OwnerId", ownerId, "IsActive", true, "CreatedDate", BackEnd.now()));
        }
        int id = num(amc, "AMCsId");
        JsonObject values = body.deepCopy();
        values.remove("Code");
        values.remove("Message");
        merge(amc, values).addProperty("AMCsId", id);
        LocalDate activation = date(str(body, "ActivationDate"));
        amc.addProperty("OwnerId", ownerId);
        amc.addProperty("ProductId", id);
        amc.addProperty("ContractDate", activation + "T00:00:00");
        amc.addProperty("ExpiryDate", activation.plusMonths((long) MONTHS[occurrence - 1] * total) + "T00:00:00");
        product.addProperty("ProductDetailsId", id);
        product.addProperty("CustomerId", customerId);
        product.addProperty("CustomerLocationId", customerId);
        customerDetail.addProperty("CustomerDetailsid", customerId);
        customerDetail.addProperty("LocationId", customerId);
        location.addProperty("Id", customerId);
        product.add("CustomerDetail", customerDetail);
        product.add("Location", location);
        amc.add("ProductDetail", product);
        // Services not yet done are dated again; those with a task stay.
        amcServices().where(s -> num(s, "AMCsId") == id && taskOf("AMCServiceDetailsId", num(s, "AMCServiceDetailsId")) == null)
                .forEach(s -> amcServices().remove(num(s, "AMCServiceDetailsId")));
        for (int no = 1; no <= total; no++) {
            int serviceNo = no;
            if (amcServices().first(s -> num(s, "AMCsId") == id && num(s, "ServiceNo") == serviceNo) == null) {
                amcServices().insert(row("AMCsId", id, "ServiceNo", no, "CreatedDate", BackEnd.now(),
                        "AMCServiceDate", activation.plusMonths((long) MONTHS[occurrence - 1] * (no - 1)) + "T00:00:00"));
            }
        }
        return reply("200", amcsId == 0 ? "AMC added successfully." : "AMC updated successfully.", null);
    }

    private void deleteAMC(int amcsId) {
        amcs().remove(amcsId);
        amcServices().where(s -> num(s, "AMCsId") == amcsId).forEach(s -> amcServices().remove(num(s, "AMCServiceDetailsId")));
    }

    private JsonObject taskDetails(JsonObject task) {
        return row("TaskId", num(task, "TaskId"), "TaskName", str(task, "Name"), "TechnicianName", userName(num(task, "UserId")),
                "TechnicianUserId", num(task, "UserId"), "TaskStatus", num(task, "TaskStatusId"),
                "TaskDate", str(task, "TaskDate"), "TaskTime", str(task, "Time"));
    }

    /** A service of an AMC with its task and type: completed, expired (passed, not done), renewal (the last one), upcoming. */
    private JsonObject amcService(JsonObject service) {
        JsonObject amc = amcs().get(num(service, "AMCsId"));
        JsonObject row = merge(amc.deepCopy(), service);
        row.remove("ProductDetail");
        JsonObject task = taskOf("AMCServiceDetailsId", num(service, "AMCServiceDetailsId"));
        int type = task != null && num(task, "TaskStatusId") == TASK_COMPLETED ? 2
                : date(str(service, "AMCServiceDate")).isBefore(LocalDate.now()) ? 3
                : num(service, "ServiceNo") == num(amc, "TotalServices") ? 4 : 1;
        row.addProperty("AMCTypeId", type);
        row.addProperty("AMCTypeName", AMC_TYPES[type - 1]);
        row.addProperty("ActualAMCSeriveDate", str(service, "AMCServiceDate"));
        row.addProperty("CustomerName", str(obj(obj(amc, "ProductDetail"), "CustomerDetail"), "CustomerName"));
        row.addProperty("ServiceOccuranceType", OCCURRENCES[num(amc, "ServiceOccuranceId") - 1]);
        row.addProperty("AMCSetReminderType", REMINDERS[Math.max(1, Math.min(num(amc, "AMCSetReminderId"), 3)) - 1]);
        if (task != null) {
            row.add("TaskDetails", taskDetails(task));
        }
        return row;
    }

    private List<JsonObject> servicesOf(int ownerId, Predicate<JsonObject> test) {
        return amcServices().all().stream().filter(s -> amcs().get(num(s, "AMCsId")) != null
                && num(amcs().get(num(s, "AMCsId")), "OwnerId") == ownerId).map(this::amcService).filter(test)
                .sorted(Comparator.comparing(s -> str(s, "AMCServiceDate"))).toList();
    }

    private JsonObject amcDetails(JsonObject amc) {
        if (amc == null) {
            return null;
        }
        JsonObject details = amc.deepCopy();
        JsonObject product = obj(amc, "ProductDetail").deepCopy();
        JsonObject customer = customersTable().get(num(product, "CustomerId"));
        JsonObject customerInfo = merge(obj(product, "CustomerDetail").deepCopy(), customer == null ? new JsonObject() : customer);
        product.add("CustomerDetailInfoDto", customerInfo);
        product.add("CustomerLocationInfoDto", obj(product, "Location"));
        details.add("ProductDetail", product);
        JsonArray services = new JsonArray(), done = new JsonArray();
        servicesOf(num(amc, "OwnerId"), s -> num(s, "AMCsId") == num(amc, "AMCsId")).forEach(s -> {
            services.add(s);
            if (s.has("TaskDetails")) {
                done.add(s.get("TaskDetails"));
            }
        });
        details.add("AMCServiceDetailDto", services);
        details.add("TaskDetails", done);
        details.add("ReceivedAmt", amc.get("ReceivedAmount"));
        details.addProperty("ServiceOccuranceType", OCCURRENCES[num(amc, "ServiceOccuranceId") - 1]);
        details.addProperty("AMCSetReminderType", REMINDERS[Math.max(1, Math.min(num(amc, "AMCSetReminderId"), 3)) - 1]);
        details.addProperty("CustomerName", str(customerInfo, "CustomerName"));
        return details;
    }

    /** Counts of the owner's AMC services in today, this week, month or year, by type. */
    private Object amcDashboard(BackEnd.Req r) {
        LocalDate today = LocalDate.now(), from, to;
        switch (String.valueOf(r.get("InputFilter")).toLowerCase(Locale.ROOT)) {
            case "week" -> {
                from = today.with(java.time.DayOfWeek.MONDAY);
                to = from.plusDays(6);
            }
            case "month" -> {
                from = today.withDayOfMonth(1);
                to = today.with(TemporalAdjusters.lastDayOfMonth());
            }
            case "year" -> {
                from = today.withDayOfYear(1);
                to = today.with(TemporalAdjusters.lastDayOfYear());
            }
            default -> from = to = today;
        }
        LocalDate start = from, end = to;
        int[] counts = new int[5];
        servicesOf(ownerOf(r.getInt("OwnerId")), s -> !date(str(s, "AMCServiceDate")).isBefore(start)
                && !date(str(s, "AMCServiceDate")).isAfter(end)).forEach(s -> counts[num(s, "AMCTypeId")]++);
        return ok("Success Request", row("TotalUpcomming", counts[1], "TotalCompleted", counts[2], "TotalExpired", counts[3],
                "TotalRenewal", counts[4]));
    }

    /** The owner's AMC services in the month of Date, of one type (0: all). */
    private Object amcServiceList(BackEnd.Req r) {
        String month = String.valueOf(r.get("Date")).length() >= 7 ? r.get("Date").substring(0, 7) : "";
        int type = r.getInt("AMCTypeId");
        return list("success", servicesOf(ownerOf(r.getInt("OwnerId")), s -> str(s, "AMCServiceDate").startsWith(month)
                && (type == 0 || num(s, "AMCTypeId") == type)));
    }

    /** A customer's AMCs with their next service and the services left. */
    private Object customerAMCs(BackEnd.Req r) {
        int ownerId = ownerOf(r.getInt("UserId"));
        List<JsonObject> list = newest(amcs().where(a -> num(a, "OwnerId") == ownerId
                && num(obj(a, "ProductDetail"), "CustomerId") == r.getInt("CustomerDetailsId"))).stream().map(a -> {
            JsonObject row = amcDetails(a);
            List<JsonObject> left = servicesOf(ownerId, s -> num(s, "AMCsId") == num(a, "AMCsId") && num(s, "AMCTypeId") != 2);
            row.addProperty("AMCServicesLeftCount", left.size());
            row.addProperty("AMCServiceDate", left.isEmpty() ? str(a, "ExpiryDate") : str(left.get(0), "AMCServiceDate"));
            row.addProperty("CustomerId", num(obj(a, "ProductDetail"), "CustomerId"));
            row.addProperty("MobileNumber", str(obj(row, "ProductDetail").getAsJsonObject("CustomerDetailInfoDto"), "MobileNumber"));
            row.remove("ProductDetail");
            row.remove("AMCServiceDetailDto");
            row.remove("TaskDetails");
            return row;
        }).toList();
        return rows(list, r.getInt("pageIndex"), 10);
    }

    // ---------------------------------------------------------------- quotations and invoices

    /**
     * A quotation or invoice as sent, with its customer linked (or added), its lines numbered and
     * its totals worked out from the lines: sub-total, discount, tax and grand total.
     */
    private Object saveQuote(JsonObject body, Store.Table table, String codePrefix) {
        JsonObject quote = num(body, "Id") == 0 ? null : table.get(num(body, "Id"));
        if (num(body, "Id") != 0 && quote == null) {
            return reply("404", "Not found.", null);
        }
        int ownerId = ownerOf(num(body, "UserId"));
        JsonObject customer = obj(body, "Customer").deepCopy(), location = obj(customer, "LocationList");
        JsonObject details = customer.deepCopy();
        details.add("Address", location.get("Address"));
        details.add("Description", location.get("Description"));
        int customerId = customerFor(ownerId, num(body, "CustomerId"), details);
        if (quote == null) {
            quote = table.insert(row("OwnerId", ownerId, "CreatedDate", BackEnd.now()));
        }
        int id = num(quote, "Id");
        merge(quote, body).addProperty("Id", id);
        quote.addProperty("QuoteCode", codePrefix + id);
        quote.addProperty("CustomerId", customerId);
        customer.addProperty("CustomerDetailsid", customerId);
        customer.addProperty("LocationId", customerId);
        location.addProperty("Id", customerId);
        customer.add("LocationList", location);
        quote.add("Customer", customer);
        double subTotal = dbl(body, "ExtraAmount");
        for (String list : new String[]{"QuoteServiceList", "QuoteItemList"}) {
            int line = 0;
            for (JsonElement e : arr(quote, list)) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("Id", ++line);
                o.addProperty("QuotationId", id);
                subTotal += dbl(o, "TotalPrice");
            }
        }
        JsonObject tax = arr(quote, "QuoteTaxList").isEmpty() ? row("TaxName", "", "Tax", 0, "Discount", 0)
                : arr(quote, "QuoteTaxList").get(0).getAsJsonObject();
        long discount = Math.round(subTotal * dbl(tax, "Discount") / 100), withoutTax = Math.round(subTotal) - discount;
        long taxAmount = Math.round(withoutTax * dbl(tax, "Tax") / 100);
        tax.addProperty("Id", 1);
        tax.addProperty("QuotationId", id);
        tax.addProperty("DiscountAmounnt", discount);
        tax.addProperty("WithoutTax", withoutTax);
        tax.addProperty("TaxAmount", taxAmount);
        JsonArray taxes = new JsonArray();
        taxes.add(tax);
        quote.add("QuoteTaxList", taxes);
        quote.addProperty("TotalAmount", Math.round(subTotal));
        quote.addProperty("GrandTotalAmount", withoutTax + taxAmount);
        if (num(quote, "StatusId") == 0) {
            quote.addProperty("StatusId", table == invoices() ? 6 : 2);
        }
        quote.addProperty("UpdatedDate", BackEnd.now());
        return ok(table == invoices() ? "Invoice created successfully." : "Quotation saved successfully.", quote);
    }

    /** A quotation with its status: Lost as set, else Assigned or Task Completed by its task, else Not Assigned. */
    private JsonObject quotation(int id) {
        JsonObject stored = quotes().get(id);
        if (stored == null) {
            return null;
        }
        JsonObject quote = stored.deepCopy();
        JsonObject task = taskOf("QuotationId", id);
        int status = num(stored, "StatusId") == 4 ? 4 : task == null ? 2 : num(task, "TaskStatusId") == TASK_COMPLETED ? 5 : 1;
        quote.addProperty("StatusId", status);
        quote.addProperty("StatusName", QUOTE_STATUSES.get(status));
        quote.add("Status", row("Id", status, "StatusName", QUOTE_STATUSES.get(status), "ModuleId", 1, "IsActive", true));
        quote.addProperty("CustomerName", str(obj(stored, "Customer"), "CustomerName"));
        return quote;
    }

    private List<JsonObject> quoteList(BackEnd.Req r, Predicate<JsonObject> test) {
        int ownerId = ownerOf(r.getInt("UserId")), status = r.getInt("StatusId");
        return search(newest(quotes().where(q -> num(q, "OwnerId") == ownerId)).stream().map(q -> quotation(num(q, "Id")))
                .filter(q -> test.test(q) && (status == 0 || num(q, "StatusId") == status)).toList(),
                r.get("SearchParam"), "QuoteName", "QuoteCode", "CustomerName");
    }

    /** Marks a quotation Lost; one that a task was made from can no longer be. Needs the user's token. */
    private Object quoteStatus(BackEnd.Req r) {
        if (r.session == null) {
            return reply("401", "Authorization has been denied for this request.", null);
        }
        JsonObject quote = quotation(r.getInt("QuotationId"));
        if (quote == null) {
            return reply("404", "Quotation not found.", null);
        }
        if (r.getInt("StatusId") != 4) {
            return reply("400", "Please select a status.", null);
        }
        if (num(quote, "StatusId") == 1 || num(quote, "StatusId") == 5) {
            return reply("400", "A task has been made from this quotation.", null);
        }
        JsonObject stored = quotes().get(r.getInt("QuotationId"));
        stored.addProperty("StatusId", 4);
        stored.addProperty("StatusNotes", r.get("Notes"));
        stored.addProperty("UpdatedBy", r.getInt("UserId"));
        stored.addProperty("UpdatedDate", BackEnd.now());
        return reply("200", "Quotation status updated successfully.", null);
    }

    private Object deleteQuote(BackEnd.Req r) {
        JsonObject quote = quotation(r.getInt("Id"));
        if (quote == null || num(quote, "OwnerId") != ownerOf(r.getInt("UserId"))) {
            return reply("404", "Quotation not found.", null);
        }
        if (num(quote, "StatusId") == 1 || num(quote, "StatusId") == 5) {
            return reply("400", "A quotation with a task can't be deleted.", null);
        }
        quotes().remove(r.getInt("Id"));
        return reply("200", "Quotation deleted successfully.", null);
    }

    /** The owner's taxes, as the bank-and-tax screen keeps them on the owner's profile. */
    private Object taxes(BackEnd.Req r) {
        JsonObject owner = store.users().get(ownerOf(r.getInt("UserId")));
        JsonArray stored = owner == null ? new JsonArray() : owner.has("lstOwnerTaxDetailsDtos")
                ? arr(owner, "lstOwnerTaxDetailsDtos") : arr(owner, "lstownerTaxDetailsDtos");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : stored) {
            JsonObject tax = e.getAsJsonObject();
            list.add(row("Id", num(tax, "TaxDetailId") != 0 ? num(tax, "TaxDetailId") : list.size() + 1, "TaxName",
                    str(tax, "TaxName"), "TaxPercentage", num(tax, "TaxPercentage"), "UserId", num(owner, "UserID"), "IsActive", true));
        }
        return list("successfully.", list);
    }

    /** An invoice with its payments, what is received and remaining, and its status by them. */
    private JsonObject invoice(int id) {
        JsonObject stored = invoices().get(id);
        if (stored == null) {
            return null;
        }
        JsonObject invoice = stored.deepCopy(), tax = arr(stored, "QuoteTaxList").get(0).getAsJsonObject();
        JsonObject customer = obj(stored, "Customer"), location = obj(customer, "LocationList");
        JsonArray paid = new JsonArray();
        double received = 0;
        for (JsonObject p : payments().where(p -> num(p, "InvoiceId") == id)) {
            paid.add(p);
            received += dbl(p, "Amount");
        }
        double grand = dbl(stored, "GrandTotalAmount"), remaining = Math.max(0, grand - received);
        int status = received <= 0 ? 6 : remaining > 0 ? 7 : 8;
        invoice.addProperty("InvoiceCode", str(stored, "QuoteCode"));
        invoice.addProperty("QuoteTaskName", str(stored, "QuoteName"));
        invoice.addProperty("CustomerName", str(customer, "CustomerName"));
        invoice.addProperty("MobileNumber", str(customer, "MobileNumber"));
        invoice.addProperty("CustAddress", str(location, "Address"));
        invoice.addProperty("Landmark", str(location, "Description"));
        invoice.addProperty("InvoiceDateTime", str(stored, "CreatedDate"));
        invoice.addProperty("ValidTillDate", str(stored, "ValidityDate"));
        invoice.add("InvoiceAmount", stored.get("TotalAmount"));
        invoice.add("SubTotalAmount", stored.get("TotalAmount"));
        for (String key : new String[]{"TaxName", "Tax", "TaxAmount", "Discount", "DiscountAmounnt"}) {
            invoice.add(key, tax.get(key));
        }
        invoice.add("ServiceList", arr(stored, "QuoteServiceList"));
        invoice.add("ItemList", arr(stored, "QuoteItemList"));
        invoice.remove("QuoteTaxList");
        invoice.add("PaymentList", paid);
        invoice.addProperty("ReceivedAmount", received);
        invoice.addProperty("RemainingAmount", remaining);
        invoice.addProperty("StatusId", status);
        invoice.addProperty("StatusName", QUOTE_STATUSES.get(status));
        invoice.addProperty("IsSelfInvoiceCreate", true);
        return invoice;
    }

    private List<JsonObject> invoiceList(BackEnd.Req r, Predicate<JsonObject> test) {
        int ownerId = ownerOf(r.getInt("UserId")), status = r.getInt("StatusId");
        return search(newest(invoices().where(i -> num(i, "OwnerId") == ownerId)).stream().map(i -> invoice(num(i, "Id")))
                .filter(i -> test.test(i) && (status == 0 || num(i, "StatusId") == status)).map(i -> {
                    JsonObject row = row("Id", num(i, "Id"), "QuoteTaskName", str(i, "QuoteName"), "CustomerName",
                            str(i, "CustomerName"), "CreatedDate", str(i, "CreatedDate"), "StatusName", str(i, "StatusName"),
                            "InvoiceCode", str(i, "InvoiceCode"));
                    row.add("InvoiceAmount", i.get("GrandTotalAmount"));
                    row.add("RemainingAmount", i.get("RemainingAmount"));
                    return row;
                }).toList(), r.get("SearchParam"), "QuoteTaskName", "CustomerName", "InvoiceCode");
    }

    /**
     * A payment on an invoice: a new one (Id 0), or the one of that Id changed. The amount must be
     * more than 0 and no more than what remains.
     */
    private Object savePayment(BackEnd.Req r) {
        JsonObject invoice = invoice(r.getInt("InvoiceId"));
        if (invoice == null) {
            return reply("404", "Invoice not found.", null);
        }
        double amount;
        try {
            amount = Double.parseDouble(r.get("Amount"));
        } catch (RuntimeException e) {
            amount = 0;
        }
        JsonObject payment = payments().get(r.getInt("Id"));
        if (payment != null && num(payment, "InvoiceId") != r.getInt("InvoiceId")) {
            payment = null;
        }
        double remaining = dbl(invoice, "RemainingAmount") + (payment == null ? 0 : dbl(payment, "Amount"));
        if (amount <= 0) {
            return reply("400", "Please enter an amount.", null);
        }
        if (amount > remaining) {
            return reply("400", "Entered amount is greater than remaining amount.", null);
        }
        if (payment == null) {
            payment = payments().insert(row("InvoiceId", r.getInt("InvoiceId"), "CreatedBy", r.getInt("CreatedBy")));
        }
        payment.addProperty("Amount", amount);
        payment.addProperty("PaymentTransactionType", r.get("PaymentTransactionType"));
        payment.addProperty("PaymentDate", BackEnd.now());
        payment.addProperty("UserId", r.getInt("UserId"));
        return reply("200", "Payment details saved successfully.", null);
    }

    private Object followUp(BackEnd.Req r) {
        if (invoices().get(r.getInt("InvoiceId")) == null) {
            return reply("404", "Invoice not found.", null);
        }
        if (r.get("FolowUpDate") == null || !r.get("FolowUpDate").matches("\\d{4}-\\d{2}-\\d{2}T.*")) {
            return reply("400", "Please enter the follow up date.", null);
        }
        store.table("InvoiceFollowUp", "Id").insert(row("InvoiceId", r.getInt("InvoiceId"), "StatusId", r.getInt("StatuiId"),
                "UserId", r.getInt("UserId"), "FollowUpDate", r.get("FolowUpDate"), "Notes", r.get("Notes"), "CreatedDate", BackEnd.now()));
        return reply("200", "Follow up notes saved successfully.", null);
    }

    /** A one-page PDF of the record: its title and its fields, one a line. */
    private static Object pdf(JsonObject record, String title) {
        if (record == null) {
            return noData();
        }
        List<String> lines = new ArrayList<>(List.of(title + " " + String.valueOf(str(record, "QuoteCode") != null
                ? str(record, "QuoteCode") : num(record, "AMCsId"))));
        for (String key : new String[]{"QuoteName", "AMCName", "CustomerName", "CreatedDate", "ValidityDate", "ActivationDate",
                "TotalServices", "ServiceOccuranceType", "TotalAmount", "GrandTotalAmount", "AMCAmount", "ReceivedAmount",
                "RemainingAmount", "StatusName", "TermCondition"}) {
            if (record.has(key) && !record.get(key).isJsonNull() && record.get(key).isJsonPrimitive()) {
                lines.add(key + ": " + record.get(key).getAsString());
            }
        }
        for (String list : new String[]{"QuoteServiceList", "QuoteItemList", "ServiceList", "ItemList", "AMCServiceDetailDto"}) {
            for (JsonElement e : arr(record, list)) {
                JsonObject o = e.getAsJsonObject();
                lines.add("  " + (o.has("AMCServiceDate") ? "Service " + num(o, "ServiceNo") + " on " + str(o, "AMCServiceDate")
                        : str(o, o.has("ServiceName") ? "ServiceName" : "ItemName") + " x " + num(o, "Quantity") + " = " + dbl(o, "TotalPrice")));
            }
        }
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL");
        lines.forEach(l -> text.append(" (").append(l.replaceAll("[()\\\\]", "").replaceAll("[^\\x20-\\x7e]", "?")).append(") '"));
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(o -> pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", o)));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new BackEnd.Bytes("application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    // ---------------------------------------------------------------- leads

    /** A lead from the app (owner or technician) or the lead form: customer linked or added, photos kept, status 1. */
    private Object addLead(BackEnd.Req r, JsonObject body, String source) {
        int creator = num(body, "UserId") != 0 ? num(body, "UserId") : num(body, "CreatedBy");
        int ownerId = ownerOf(creator);
        JsonObject details = body.deepCopy();
        details.add("Description", body.get("LocDescription"));
        JsonObject lead = leads().insert(row("OwnerId", ownerId, "CreatedDate", BackEnd.now()));
        int id = num(lead, "LeadId");
        JsonObject values = body.deepCopy();
        for (String n : new String[]{"", "1", "2"}) {
            String path = savePhoto(r, str(body, "ImageFileBase64Str" + n));
            values.remove("ImageFileBase64Str" + n);
            if (path != null) {
                values.addProperty("PhotoPath" + n, path);
            }
        }
        merge(lead, values).addProperty("LeadId", id);
        lead.addProperty("LeadNo", id);
        lead.addProperty("OwnerId", ownerId);
        lead.addProperty("UserId", creator);
        lead.addProperty("CustomerDetailsid", customerFor(ownerId, num(body, "CustomerDetailsid"), details));
        lead.addProperty("LeadStatusId", 1);
        lead.addProperty("LeadSource", source);
        lead.addProperty("AssignedTo", userName(creator));
        lead.addProperty("LeadDate", BackEnd.now().substring(0, 10) + "T00:00:00");
        lead.addProperty("LeadTime", BackEnd.now().substring(11));
        JsonArray log = new JsonArray();
        log.add(row("Id", 1, "LeadId", id, "LeadStatusId", 1, "LeadStatusName", LEAD_STATUSES[0],
                "LeadNotes", str(body, "Description"), "UserId", creator, "CreatedBy", creator, "CreatedDate", BackEnd.now()));
        lead.add("LeadStatusLogObj", log);
        JsonObject answer = lead.deepCopy();
        answer.addProperty("LeadStatus", 1);
        answer.remove("LeadStatusLogObj");
        return ok("Lead added successfully.", answer);
    }

    /** A lead with its status name; a task made from it makes it Assigned, a completed one Converted. */
    private JsonObject lead(JsonObject stored) {
        JsonObject lead = stored.deepCopy();
        JsonObject task = taskOf("LeadId", num(stored, "LeadId"));
        int status = task != null && num(task, "TaskStatusId") == TASK_COMPLETED ? 7
                : task != null && num(stored, "LeadStatusId") == 1 ? 2 : num(stored, "LeadStatusId");
        lead.addProperty("LeadStatusId", status);
        lead.addProperty("LeadStatus", LEAD_STATUSES[status - 1]);
        lead.addProperty("TaskId", task == null ? 0 : num(task, "TaskId"));
        return lead;
    }

    private Object leadList(BackEnd.Req r) {
        int userId = r.getInt("UserId"), ownerId = ownerOf(userId), status = r.getInt("LeadStatusId");
        JsonObject user = store.users().get(userId);
        boolean technician = user != null && num(user, "RoleId") == 2;
        List<JsonObject> list = newest(leads().where(l -> num(l, "OwnerId") == ownerId && (!technician || num(l, "UserId") == userId)))
                .stream().map(this::lead).filter(l -> status == 0 || num(l, "LeadStatusId") == status).toList();
        list.forEach(l -> l.remove("LeadStatusLogObj"));
        return rows(search(list, r.get("SearchParam"), "CustomerName", "MobileNumber", "ServiceName", "LeadNo"),
                r.getInt("pageIndex"), 10);
    }

    /** A new status of a lead, kept in its history with the notes. */
    private Object leadStatus(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject lead = leads().get(num(body, "LeadId"));
        int status = num(body, "LeadStatusId");
        if (lead == null) {
            return reply("404", "Lead not found.", null);
        }
        if (status < 1 || status > LEAD_STATUSES.length) {
            return reply("400", "Please select a lead status.", null);
        }
        // The lead's own fields come back with the new status and are kept as sent.
        for (String key : new String[]{"CustomerName", "MobileNumber", "Address", "ServiceName", "ServicesId", "Description"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                lead.add(key, body.get(key));
            }
        }
        lead.addProperty("LeadStatusId", status);
        lead.addProperty("FollowUpNotes", str(body, "FollowUpNotes"));
        lead.addProperty("UpdatedBy", num(body, "UpdatedBy"));
        lead.addProperty("UpdatedDate", BackEnd.now());
        JsonArray log = arr(lead, "LeadStatusLogObj");
        log.add(row("Id", log.size() + 1, "LeadId", num(lead, "LeadId"), "LeadStatusId", status, "LeadStatusName",
                LEAD_STATUSES[status - 1], "LeadNotes", str(body, "FollowUpNotes"), "UserId", num(body, "UserId"),
                "CreatedBy", num(body, "UpdatedBy"), "CreatedDate", BackEnd.now()));
        lead.add("LeadStatusLogObj", log);
        return reply("200", "Lead status updated successfully.", null);
    }
}
