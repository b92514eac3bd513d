/*
 * Carries one message entry for a user as plain strings, including its title, content, type, read
 * flag and creation time. UserMessageHolder reads the title, content, creation time and read flag
 * to draw a list row. The accessor names capitalize parts differently from the fields; for
 * example, getR_User_Id returns r_user_id.
 */
package com.cysato.yuanbao.user.model;

import java.io.Serializable;

public class UserMessage implements Serializable {

    private String id;// 主键ID
    private String r_id;
    private String r_user_id;
    private String r_app_user_message_id;// 消息id
    private String r_remarks;
    /**
     * type and typeName are stored separately, and nothing in this class keeps them consistent.
     */
    private String type;// 消息类型
    private String typeName;// 消息类型
    private String title;// 消息标题
    private String content;// 消息内容
    private String help_id;

    private String r_read_date;// 消息阅读时间
    private String r_del_flag;// 删除标记
    /**
     * UserMessageHolder calls equals on this value to compare it with "1" and "0", so any message
     * passed to that holder needs a non-null value.
     */
    private String r_readFlag;// 阅读标记
    private String r_readFlagLabel;// 阅读标记
    private String status;
    /**
     * The holder shows this text as it is, so the row displays whatever string is stored here. No
     * Date parsing takes place, unlike in User.
     */
    private String create_date;// 消息创建时间
    private String update_date;// 消息修改时间
    private String remarks;// 备注信息

    public String getR_User_Id() {
        return r_user_id;
    }

    public void setR_User_Id(String r_user_id) {
        this.r_user_id = r_user_id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdate_Date() {
        return update_date;
    }

    public void setUpdate_Date(String update_date) {
        this.update_date = update_date;
    }

    public String getR_Remarks() {
        return r_remarks;
    }

    public void setR_Remarks(String r_remarks) {
        this.r_remarks = r_remarks;
    }

    public String getR_App_User_Message_Id() {
        return r_app_user_message_id;
    }

    public void setR_App_User_Message_Id(String r_app_user_message_id) {
        this.r_app_user_message_id = r_app_user_message_id;
    }

    public String getR_ReadFlag() {
        return r_readFlag;
    }

    /**
     * If a value other than "1" or "0" is set, the holder leaves the row's text colors unchanged.
     */
    public void setR_ReadFlag(String r_readFlag) {
        this.r_readFlag = r_readFlag;
    }

    /**
     * Reads r_del_flag, although the accessor is spelled DelFlag with no underscore.
     */
    public String getR_DelFlag() {
        return r_del_flag;
    }

    public void setR_DelFlag(String r_del_flag) {
        this.r_del_flag = r_del_flag;
    }

    public String getR_Read_Date() {
        return r_read_date;
    }

    public void setR_Read_Date(String r_read_date) {
        this.r_read_date = r_read_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The name differs in case from the field create_date. The holder calls this getter to fill
     * the time TextView.
     */
    public String getCreate_Date() {
        return create_date;
    }

    public void setCreate_Date(String create_date) {
        this.create_date = create_date;
    }

    public String getR_Id() {
        return r_id;
    }

    public void setR_Id(String r_id) {
        this.r_id = r_id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getR_ReadFlagLabel() {
        return r_readFlagLabel;
    }

    public void setR_ReadFlagLabel(String r_readFlagLabel) {
        this.r_readFlagLabel = r_readFlagLabel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHelp_id() {
        return help_id;
    }

    public void setHelp_id(String help_id) {
        this.help_id = help_id;
    }
}
