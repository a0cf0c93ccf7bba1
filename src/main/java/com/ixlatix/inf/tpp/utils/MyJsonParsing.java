package com.ixlatix.inf.tpp.utils;

import com.ixlatix.inf.tpp.model.TppPegawai;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class MyJsonParsing {
    /**
     * Malformed JSON throws JsonSyntaxException. JSON null yields a null model.
     */
    public static TppPegawai toTppPegawai(String JSONDATA){
        JsonParser parser = new JsonParser();
        JsonElement e = parser.parse(JSONDATA);
        Gson gson = new Gson();
        TppPegawai model = gson.fromJson(e,TppPegawai.class);
        return  model;

    }

    /**
     * The JSON object of a reply. A failed HTTP status reads as {}, so it has no "response" and
     * counts as a failure; a body that is not JSON throws JSONException.
     */
    public static JSONObject toJSONObject(Response<ResponseBody> response) throws IOException, JSONException {
        return new JSONObject(response.isSuccessful() ? response.body().string() : "{}");
    }
}
