/*
 * Calls the welfare endpoints through HttpUtil.post and maps their JSON replies to WelfareType and
 * StaffWelfareInfo objects, using one shared instance from getInstance. Each public method posts a
 * JSONObject and reads retcode and msg, with retcode 0 meaning success. Any other code becomes a
 * DakaErrorException built from that code and msg, while other exceptions are wrapped with
 * EXCEPTIONCODE.
 */
package com.cyvonia.cam.sdk.welfare;

import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientWelfareManage implements WelfareManager{
	
	private static ClientWelfareManage client;
	
	private static final String GetTypePath = "/welfare/gettype";
	private static final String ModifyWelfarePath = "/welfare/modify";
	private static final String GetInfoPath = "/welfare/getinfo";
	
	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static ClientWelfareManage getInstance(){
		if(client == null){
			client = new ClientWelfareManage();
		}
		return client;
	}

	@Override
	public List<WelfareType> getAllWelfareType() throws DakaErrorException {
		List<WelfareType> welfareTypes = new ArrayList<WelfareType>();
		try{
			JSONObject request = new JSONObject();
			JSONObject result = HttpUtil.post(GetTypePath, request);
			// optInt yields 0 when retcode is missing or not a number, so a reply without retcode
			// is read as success.
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			if(retcode == 0){
				JSONArray welfareTypeArray = result.optJSONArray("welfaretypedate");
				for(int i=0; i<welfareTypeArray.length(); i++){
					JSONObject welfareType = welfareTypeArray.optJSONObject(i);
					welfareTypes.add(decodeWelfareType(welfareType));
				}
				
				return welfareTypes;
			}else{
				throw new DakaErrorException(retcode, msg, null);
			}
		}catch (DakaErrorException e) {
			throw e;
		}catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
	}
	
	@Override
	public void modifyWelfareDays(StaffWelfareInfo staffWelfareInfo)
			throws DakaErrorException {
		// Encoding runs outside the try, so an exception while building the request reaches the
		// caller unwrapped.
		JSONObject request = encodeStaffWelfareInfo(staffWelfareInfo);
		
		int retcode = 0;
		String msg = "";
		
		try{
			JSONObject result = HttpUtil.post(ModifyWelfarePath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		}catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		
		// The retcode check sits after the try so that its DakaErrorException is not caught and
		// replaced with EXCEPTIONCODE.
		if(retcode != 0){
			throw new DakaErrorException(retcode, msg, null);
		}
	}
	
	@Override
	public StaffWelfareInfo getStaffWelfareInfo(String staffcode) throws DakaErrorException {
		JSONObject request = new JSONObject();
		request.put("code", staffcode);
		
		StaffWelfareInfo staffWelfareInfo = null;
		
		try{
			JSONObject result = HttpUtil.post(GetInfoPath, request);
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			if(retcode == 0){
				List<WelfareInfo> welfareInfoList = new ArrayList<WelfareInfo>();
				JSONArray welfareArray = result.optJSONArray("welfaredata");
				for(int i=0; i<welfareArray.length(); i++){
					JSONObject welfare = welfareArray.optJSONObject(i);
					String welfareid = welfare.optString("welfareid");
					String welfarename = welfare.optString("welfarename");
					// optDouble gives NaN when days is absent, so a missing value shows up as NaN
					// rather than 0.
					double days = welfare.optDouble("days");
					WelfareInfo info = new WelfareInfo(welfareid, welfarename);
					info.setDays(days);
					
					welfareInfoList.add(info);
				}
				// The returned object carries the staffcode the caller asked for, not one read
				// from the reply.
				staffWelfareInfo = new StaffWelfareInfo(staffcode, welfareInfoList);
			}else{
				throw new DakaErrorException(retcode, msg, null);
			}
		}catch (DakaErrorException e) {
			throw e;
		}catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		return staffWelfareInfo;
	}
	
	private WelfareType decodeWelfareType(JSONObject welfareTypeJson){
		String typeid = welfareTypeJson.optString("welfareid");
		String welfarename = welfareTypeJson.optString("welfarename");
		
		return new WelfareType(typeid, welfarename);
	}

	/**
	 * Builds {code, welfaredata:[{welfareid, days}]} and never sends names. A null staffcode or
	 * null list leaves that key out, while an empty list still sends an empty welfaredata array.
	 */
	private JSONObject encodeStaffWelfareInfo(StaffWelfareInfo staffWelfareInfo) {
		JSONObject welfareJson = new JSONObject();
		if(staffWelfareInfo.getStaffcode() != null){
			welfareJson.putOpt("code", staffWelfareInfo.getStaffcode());
		}
		if(staffWelfareInfo.getWelfareList() != null){
			JSONArray welfareData = new JSONArray();
			for(WelfareInfo info : staffWelfareInfo.getWelfareList()){
				JSONObject infoJson = new JSONObject();
				infoJson.put("welfareid", info.getWelfareid());
				infoJson.put("days", info.getDays());
				
				welfareData.put(infoJson);
			}
			welfareJson.putOpt("welfaredata", welfareData);
		}
		return welfareJson;
	}

}
