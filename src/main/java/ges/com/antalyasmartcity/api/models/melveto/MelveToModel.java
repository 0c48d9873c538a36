/*
 * Plain data holder for one record. It carries a tracking number, the submitter's name, surname,
 * citizen and passport numbers, a date, a header and content, the attached media strings, a reply
 * (id, title, date, content) and a status id and title. Every field is public and has a getter and
 * setter that read or write it directly, with no validation, defaults or conversion.
 */
package ges.com.antalyasmartcity.api.models.melveto;

import java.util.ArrayList;

public class MelveToModel {

    public String trackingNumber;

    public String replyId;

    public String replyIdTitle;

    public String replyDate;

    public String replyContent;

    /**
     * An int, so it reads 0 when never set. Absence cannot be told apart from a real status of 0.
     */
    public int statusId;

    public String statusTitle;

    public String name;

    public String surname;

    public String citizenNo;

    public String passportNo;

    public String date;

    public String header;

    public String content;

    /**
     * Stays null until set. The getter and setter hand out and store the same list reference, so
     * changes made through either side are seen by the other.
     */
    public ArrayList<String> media;

    public String getCitizenNo() {
        return citizenNo;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getHeader() {
        return header;
    }

    public ArrayList<String> getMedia() {
        return media;
    }

    public String getName() {
        return name;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyDate() {
        return replyDate;
    }

    /**
     * These accessors spell the suffix "ID" while the fields spell it "Id". The reply id, reply id
     * title and status id pairs all follow this mismatch.
     */
    public String getReplyID() {
        return replyId;
    }

    public String getReplyIDTitle() {
        return replyIdTitle;
    }

    public int getStatusID() {
        return statusId;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getSurname() {
        return surname;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setCitizenNo(String citizenNo) {
        this.citizenNo = citizenNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setMedia(ArrayList<String> media) {
        this.media = media;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyDate(String replyDate) {
        this.replyDate = replyDate;
    }

    public void setReplyID(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyIDTitle(String replyIdTitle) {
        this.replyIdTitle = replyIdTitle;
    }

    public void setStatusID(int statusId) {
        this.statusId = statusId;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }
}
