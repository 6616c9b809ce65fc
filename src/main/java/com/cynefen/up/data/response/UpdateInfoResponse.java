package com.cynefen.up.data.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.cynefen.up.data.entity.UpdateInfo;

public final class UpdateInfoResponse extends BaseResponse {

    /**
     * fastjson binds the JSON key updates to this field. It remains null when that key is missing.
     */
    @JSONField(name = "updates")
    private UpdateInfo updateInfo;

    public final UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public final void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }
}
