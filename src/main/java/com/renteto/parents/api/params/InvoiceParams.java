/*
 * Builds the body of an invoice request: parent, platform and student ids, title and title type,
 * contact phone and email, a type, and the sub-order ids of the chosen courses. Builder setters
 * write into one instance. Courses are turned into ids only through addCourses(), which passes
 * each one to the private addCourse(). build(), buildWithMerchantId() and buildToReInvoice() all
 * return that same instance, and the last one also records the invoice being replaced.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.response.InvoiceCoursesResponse;

import java.util.ArrayList;
import java.util.List;

public class InvoiceParams extends BaseParams {
    private String parent_id,
            platform_id,
            student_id,
            invoice_title_type,
            original_invoice_id,
            invoice_title,
            type,
            phone,
            email;

    /**
     * Stays null until addCourses() is given at least one course, so an empty course list leaves
     * this null rather than an empty list.
     */
    private List<String> sub_order_ids;


    public static class Builder implements BaseBuilder<InvoiceParams> {
        private final InvoiceParams params = new InvoiceParams();

        public Builder platformId(String value) {
            params.platform_id = value;
            return this;
        }

        public Builder studentId(String value) {
            params.student_id = value;
            return this;
        }

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        /**
         * Writes invoice_title; there is no field named header.
         */
        public Builder header(String value) {
            params.invoice_title = value;
            return this;
        }

        public Builder phone(String value) {
            params.phone = value;
            return this;
        }

        public Builder email(String value) {
            params.email = value;
            return this;
        }

        public Builder type(String value) {
            params.type = value;
            return this;
        }

        /**
         * markCompanyType() and markPerson() both write invoice_title_type, so whichever is called
         * last decides between "2" and "1".
         */
        public Builder markCompanyType() {
            params.invoice_title_type = "2";
            return this;
        }

        public Builder markPerson() {
            params.invoice_title_type = "1";
            return this;
        }

        /**
         * Appends in list order and keeps duplicates: two courses with sub_order_id "A" and one
         * with "B" give ["A", "A", "B"]. Calling it again adds to the ids already stored, and a
         * null list throws NullPointerException in the for-each loop.
         */
        public Builder addCourses(List<InvoiceCoursesResponse.Result.InvoiceCourse> courses) {
            for (InvoiceCoursesResponse.Result.InvoiceCourse c : courses) {
                addCourse(c);
            }
            return this;
        }

        /**
         * Creates the list on first use, then adds only the course's sub_order_id, which may
         * itself be null.
         */
        private Builder addCourse(InvoiceCoursesResponse.Result.InvoiceCourse course) {
            if (params.sub_order_ids == null) {
                params.sub_order_ids = new ArrayList<>();
            }
            params.sub_order_ids.add(course.sub_order_id);
            return this;
        }

        /**
         * Sets original_invoice_id and returns without touching merchant_id, so the caller must
         * set that some other way if it is needed.
         */
        public InvoiceParams buildToReInvoice(String original_invoice_id) {
            params.original_invoice_id = original_invoice_id;
            return params;
        }

        public InvoiceParams build() {
            return params;
        }

        @Override
        public InvoiceParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
