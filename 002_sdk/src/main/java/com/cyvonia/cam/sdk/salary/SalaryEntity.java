package com.cyvonia.cam.sdk.salary;

/**
 * 薪酬表
 */
public class SalaryEntity {
	
}
