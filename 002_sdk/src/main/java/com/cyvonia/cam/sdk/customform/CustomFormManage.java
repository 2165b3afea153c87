package com.cyvonia.cam.sdk.customform;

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
    void pushCustomFormDefinitions(List<Form> forms);

}
