/*
 * Encrypts and decrypts HTTP content with AesHelper, fetching the key from KeyService on every
 * call so a changed key applies at once.
 */
package com.pridedor.sdmoney.common.code;

import com.pridedor.sdmoney.common.key.KeyService;

public class CodeServiceImpl implements CodeService {

    private KeyService mKeyService;

    public CodeServiceImpl(KeyService keyService) {
        this.mKeyService = keyService;
    }

    @Override
    public String encryptHttp(String content) throws Exception {
        return AesHelper.encrypt(content, mKeyService.getHttpKey());
    }

    @Override
    public String decryptHttp(String content) throws Exception {
        return AesHelper.decrypt(content, mKeyService.getHttpKey());
    }
}
