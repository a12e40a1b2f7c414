/*
 * Holds eight string fields (security token, endpoint, bucket, key id, key secret, expiration,
 * prefix and status code), each with a getter and a setter that pass the value through unchanged.
 * There is no parsing or checking, so the expiration and status code stay as text.
 */
package com.calnonex.video.maker.bean;

public class OssTokenResult {

    /**
     * Field names start with a capital letter, and the setters assign them without this.; that
     * works only because each parameter name differs from its field by case.
     */
    private String SecurityToken;
    private String Endpoint;
    private String Bucket;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String Prefix;
    private String StatusCode;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getBucket() {
        return Bucket;
    }

    public String getEndpoint() {
        return Endpoint;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getPrefix() {
        return Prefix;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setBucket(String bucket) {
        Bucket = bucket;
    }

    public void setEndpoint(String endpoint) {
        Endpoint = endpoint;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    /**
     * Builds one line of text listing all eight fields in declaration order, each wrapped in
     * single quotes; a null field prints as null inside its quotes.
     */
    @Override
    public String toString() {
        return "OssTokenResult{" +
                "SecurityToken='" + SecurityToken + '\'' +
                ", Endpoint='" + Endpoint + '\'' +
                ", Bucket='" + Bucket + '\'' +
                ", AccessKeyId='" + AccessKeyId + '\'' +
                ", AccessKeySecret='" + AccessKeySecret + '\'' +
                ", Expiration='" + Expiration + '\'' +
                ", Prefix='" + Prefix + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                '}';
    }
}
