/*
 * Keeps an AES key in the Android Keystore under the alias "secret", generating it on first use,
 * and builds CBC/PKCS7 encryption ciphers with it.
 */
package app.credentials

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Classe de gestion d'accces au Key Store Android avec clé de cryptage AES
 */
class KeyStoreHelper {

    private val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
        // A keystore must be loaded before entries can be read; null passes no stream or password.
        load(null)
    }

    fun createCipher(): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // No IV is passed, so init picks a fresh random one, read back through cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
        return cipher
    }

    fun getOrCreateSecretKey(): SecretKey {
        // When the alias has no secret key entry, a new key is generated under it.
        return keyStore.getEntry("secret", null)
                ?.let { it as? KeyStore.SecretKeyEntry }
                ?.secretKey
                ?: KeyGenerator.getInstance("AES")
                        .apply {
                            // The key is limited to CBC with PKCS7, matching createCipher's
                            // transformation.
                            init(
                                    KeyGenParameterSpec.Builder(
                                            "secret",
                                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                                    )
                                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                            .setUserAuthenticationRequired(false)
                                            .setRandomizedEncryptionRequired(true)
                                            .build()
                            )
                        }.generateKey()
    }
}
