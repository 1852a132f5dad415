/*
 * Builds one Retrofit client on first use and hands it to every caller. The client points at the
 * R.string.complaint_server address, uses Gson for bodies and RxJava 2 Observables for calls. The
 * two Service queries differ in path and in sending "account" or "complaintType".
 */
package com.dravevel.http;

import com.dravevel.activity.SmartApplication;
import com.dravevel.complaint.entity.ComplainList;
import com.dravevel.scenic.plgz.R;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class Api {
    private static Service complaintService;

    // type 2: the complaint server (setting R.string.complaint_server), the one this screen uses
    public static synchronized Service getInstance(int type) {
        // The synchronized null check creates the client once; every type value receives the same
        // instance.
        if (complaintService == null) {
            complaintService = new Retrofit.Builder()
                    .baseUrl(SmartApplication.getInstance().getString(R.string.complaint_server))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(Service.class);
        }
        return complaintService;
    }

    public interface Service {
        /**
         * Each argument becomes a query parameter; Retrofit leaves out a null one, while "" is
         * sent as an empty value, e.g. "complaintType=&".
         */
        @GET("complaint/operator/list")
        Observable<BaseResponse<ComplainList>> getComplaintOperatorList(@Query("vcode") String vcode,
                @Query("processingStatus") String processingStatus, @Query("account") String account,
                @Query("pageSize") String pageSize, @Query("page") String page);

        @GET("complaint/management/list")
        Observable<BaseResponse<ComplainList>> getComplaintManagementList(@Query("vcode") String vcode,
                @Query("processingStatus") String processingStatus, @Query("complaintType") String complaintType,
                @Query("pageSize") String pageSize, @Query("page") String page);
    }
}
