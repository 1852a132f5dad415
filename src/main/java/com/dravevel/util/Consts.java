/*
 * Page size, kept as a String because Api.Service takes pageSize as one.
 */
package com.dravevel.util;

public class Consts {
    public static final String Page = "15";// 每页条数
}
