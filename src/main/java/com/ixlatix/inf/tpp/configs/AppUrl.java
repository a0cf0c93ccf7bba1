package com.ixlatix.inf.tpp.configs;

public class AppUrl {
    public static final String ROOT_URL = "https://app.example/android/";
    public static final String FOTO_URL = "https://app.example/images/";

    /**
     * KodePerson is appended unencoded; null yields "KodePegawai=null". For "ABC" the result ends
     * "User.php?action=TampilFoto&KodePegawai=ABC".
     */
    public static String getUrlFotoProfil(String KodePerson){
        return getRootUrl()+"User.php?action=TampilFoto&KodePegawai="+KodePerson;
    }

    /** ROOT_URL, or the system property tpp.root_url when it is set. */
    public static String getRootUrl() {
        return System.getProperty("tpp.root_url", ROOT_URL);
    }
}
