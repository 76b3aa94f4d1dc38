package com.dalvirel.sikhyax;

/**
 * The school server's folder of PHP pages; each fetch appends its page name.
 */
public class Config {
    public static final String HOST = "https://school-portal.example/androidapplication/demo/android/";
}
