/*
 * Parses a JSON reply whose ResultData is an array of status rows, each giving a status id, its
 * name and a count. Gson fills the fields from the @SerializedName keys, and a missing ResultData
 * leaves the list null rather than empty.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskStatusCount {
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;

    public List<TaskStatusCount.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<TaskStatusCount.ResultData> resultData) {
        ResultData = resultData;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public static class ResultData {
        /**
         * The key is spelled "Taskcount" with a lowercase c; a reply using "TaskCount" would leave
         * this at 0, since Gson matches keys by exact case.
         */
        @Expose
        @SerializedName("Taskcount")
        private int Taskcount;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("TaskStatusId")
        private int TaskStatusId;

        public int getTaskcount() {
            return Taskcount;
        }

        public void setTaskcount(int taskcount) {
            Taskcount = taskcount;
        }

        public int getTaskStatusId() {
            return TaskStatusId;
        }

        public void setTaskStatusId(int taskStatusId) {
            TaskStatusId = taskStatusId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
