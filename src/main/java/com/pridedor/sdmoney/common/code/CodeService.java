package com.pridedor.sdmoney.common.code;

/**
 * Encryption of HTTP content. Both methods must resolve to the same key, so that decryptHttp
 * reverses encryptHttp.
 */
public interface CodeService {

    /**
     * encrypt http content
     *
     * @param content content to encrypt
     * @return encrypt string
     */
    String encryptHttp(String content) throws Exception;

    /**
     * decrypt http content
     *
     * @param content decrytped content
     * @return origin string
     */
    String decryptHttp(String content) throws Exception;
}
