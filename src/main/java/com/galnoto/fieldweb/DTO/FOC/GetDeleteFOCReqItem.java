/*
 * Maps a JSON reply of just a Message and a Code string through Gson. Missing keys leave them
 * null, and any other JSON content is ignored.
 */
package com.galnoto.fieldweb.DTO.FOC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeleteFOCReqItem {

     @SerializedName("Message")
     @Expose
     private String Message;
     @SerializedName("Code")
     @Expose
     private String Code;

     public String getMessage() {
          return Message;
     }

     public void setMessage(String Message) {
          this.Message = Message;
     }

     public String getCode() {
          return Code;
     }

     public void setCode(String Code) {
          this.Code = Code;
     }
}
