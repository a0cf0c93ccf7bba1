/*
 * Gathers a fixed set of named String constants in one class, so other code can refer to each
 * opaque value by a readable field name instead of repeating the literal.
 */
package com.ixlatix.inf.tpp.configs;

/**
 * Every field is static and not final: the whole process shares one copy, and an assignment from
 * any class changes the value every later reader sees. Nothing here resets it.
 */
public class AppSharedPreff {
    public static String LOGINDATA = "SHLDSLJSNVXVXCgsvsajBSMBSIKJ";
    public static String ISLOGGEDIN = "JHSDBISHFEIQWHHSBSDJBDSJSBCKSdjdnusygbasjbds";
    /**
     * TRUE and FALSE are Strings, not booleans, so a value tested against them must be compared
     * with equals. A Boolean or the plain text true never matches either one.
     */
    public static String TRUE = "JDJFHhshsoashfaUHHHSHSBNSDJBNCJHSANAJHhs:djdnusygbasjbds";
    public static String FALSE = "Zvxhsihsajka:sbUGAJBAIQUXHSKAOOOANHBSHSHSSNXCBSH";
    public static String PERSONDATA = "BVJSHJSKNJSHBJDHkhsjhJDJSHSIHSPJndhbd273y78";
    /**
     * From here down, each field is named for one attribute rather than a whole record. The
     * literals differ in length and case, and none is built from another, so each must be used
     * exactly as written.
     */
    public static String KODEPEGAWAI = "NKDNDKOMSLIEO";
    public static String NAMAPEGAWAI = "ANKJAKDAP0IW0I";
    public static String NOAKUN = "JFDKHGFDJGDVJBVYUF";
    public static String NIP = "KNAILJA9D0";
    public static String STATUS = "NVSBFGVDFFJC,HGJFDKLJGIJ";
    public static String PANGKAT = "NSAJOAS90W9I";
    public static String GOLONGAN = "MOSAMPKS0I";
    public static String ALAMAT = "UYSAKSNQWQ22";
    public static String POKOKTPP = "OSKAN192NSAKKA";
    public static String KODEJABATAN = "R241BJSKAKSA";
    public static String NAMAJABATAN = "KAMLKA0OIDOELF";
    public static String KODEOPD = "MALPSKIIIDE11IOD";
    public static String KODESUBOPD = "bfdjkfdbjlHJKLjlblbnJLBJLjh";
    public static String NAMAOPD = "NKHIHH87UY9YHG";
    public static String NAMASUBOPD = "ghfjkdbhjkGHKhkhhjjvhJVGhjvgh";
    public static String USERNAME = "NKOJ9U7UU9OOJHGV";
    public static String PASSWORD = "NJII89U90UBIH";
    public static String KODEMANUAL = "FHDSGKBFHDGUEGY";
    public static String HARGAJABATAN = "BTYREGFUFUHIIJ";
    public static String KODEATASAN = "BSDFBDHGJFDGFDHGNVRGNR";
    public static String NAMAATASAN = "JDFLGNJFDKGBFDHGFDH";
    public static String ISKEPALA = "BFHJFKRGHRGBD";
    public static String ISATASAN = "NJKDFFGLDFJKHGJDFGJFDH";
    public static String ISKEPSEK = "hdhfdjkhKGHIvghi";
    public static String FOTOPROFIL = "hdkghufYIFgIFGyifGY";
    public static String TIPEJABATAN = "gdhsfksdhafgsdfkgds";
    public static String EMAIL = "gdsjfdsajlgufdilghjfdvb";
    public static String TGLLAHIR = "hdfkjshdjfdfgfsdh";
    public static String KODEJABATANPLT = "dhhfdkfdskgfdhsu";
    public static String KODEJABATANWILKER = "cvkdhfgsdyfgh";
    public static String NAMAJABATANPLT = "dhskfhsdfkuygefghdsjkfg";
    public static String NAMAJABATANWILKER = "bdhsfkdyguerkfgcbhdb";
    public static String FCM_PREF = "bfdjbsbdgjfdkgbfdjsgbfdhjkg";
    public static String FCM_TOKEN = "ddfsgfdsgbfdhgkfbdhgb";
}
