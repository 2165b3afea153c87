/*
 * Calls the work-content endpoints through HttpUtil.post, using one instance from getInstance. It
 * turns the contentinfolist reply into WorkContentInfo objects and sends one work content with an
 * operate code through operateWorkContent. Both calls treat retcode 0 as success and turn other
 * codes into a DakaErrorException with the reply's msg. Other failures are wrapped with
 * EXCEPTIONCODE.
 */
package com.cyvonia.cam.sdk.workcontent;

import com.cyvonia.cam.sdk.DakaErrorException;
import com.cyvonia.cam.sdk.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientWorkContentManage implements WorkContentManage{
	
	private static ClientWorkContentManage client;

	private static final String QueryAllWorkContentPath = "/project/workcontentinfo";
	private static final String OperateWorkContentPath = "/project/operateworkcontent";
	
	public static ClientWorkContentManage getInstance(){
		if(client == null){
			client = new ClientWorkContentManage();
		}
		return client;
	}
	
	@Override
	public List<WorkContentInfo> getAllWorkContent()
			throws DakaErrorException {
		// Delegates with a null project code, so the request carries no projectcode key.
		return getAllWorkContent(null);
	}
	
	@Override
	public List<WorkContentInfo> getAllWorkContent(String projectCode)
			throws DakaErrorException {
		List<WorkContentInfo> workContentInfos = new ArrayList<WorkContentInfo>();
		
		try{
			JSONObject request = new JSONObject();
			// JSONObject.put removes the key when the value is null, so a null projectCode sends
			// an empty request object.
			request.put("projectcode", projectCode);
			JSONObject result = HttpUtil.post(QueryAllWorkContentPath, request);
			// A missing retcode reads as 0 through optInt and so counts as success.
			int retcode = result.optInt("retcode");
			String msg = result.optString("msg");
			if(retcode == 0){
				JSONArray workContentArray = result.optJSONArray("contentinfolist");
				for(int i=0; i<workContentArray.length(); i++){
					JSONObject workContent = workContentArray.optJSONObject(i);
					WorkContentInfo info = new WorkContentInfo();
					info.setCode(workContent.optString("code"));
					info.setWorkContent(workContent.optString("content"));
					
					workContentInfos.add(info);
				}
				return workContentInfos;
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
	public void operateWorkContent(WorkContentInfo info, int operate)
			throws DakaErrorException {
		JSONObject request = new JSONObject();
		// putOpt skips null values, so a null code or content is left out of the request, while
		// operate is always sent.
		request.putOpt("code", info.getCode());
		request.putOpt("content", info.getWorkContent());
		request.putOpt("operate", operate);
		
		int retcode = 0;
		String msg = "";
		
		try{
			JSONObject result = HttpUtil.post(OperateWorkContentPath, request);
			retcode = result.optInt("retcode");
			msg = result.optString("msg");
		}catch (Exception e) {
			throw new DakaErrorException(DakaErrorException.EXCEPTIONCODE, null, e);
		}
		
		if(retcode != 0){
			throw new DakaErrorException(retcode, msg, null);
		}
	}

}
