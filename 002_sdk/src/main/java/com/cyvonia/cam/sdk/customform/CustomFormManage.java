package com.cyvonia.cam.sdk.customform;

import com.cyvonia.cam.sdk.DakaErrorException;

import java.util.List;

/**
 *
 * CustomFormManage:Form definition information
 */
public interface CustomFormManage {
    /**
     *
     * pushdefinitions:push of custom form definitions
     *
     */
    void pushCustomFormDefinitions(List<Form> forms) throws DakaErrorException;

}
