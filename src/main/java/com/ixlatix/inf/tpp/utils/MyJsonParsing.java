package com.ixlatix.inf.tpp.utils;

import com.ixlatix.inf.tpp.model.TppPegawai;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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
}
