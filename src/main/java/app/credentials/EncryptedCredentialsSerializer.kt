package app.credentials

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Classe de sérialisation et desserialisation de données cryptees
 * implementation cryptage AES
 */
class EncryptedCredentialsSerializer(private val keyStoreHelper: KeyStoreHelper) :
        Serializer<UserPassword> {
    /**
     * Empty credentials, the same value readFrom returns on unreadable JSON.
     */
    override val defaultValue: UserPassword
        get() = UserPassword()

    override suspend fun readFrom(input: InputStream): UserPassword {
        // Layout: one IV length byte, the IV, one ciphertext length byte (low 8 bits), then the
        // ciphertext up to the end of the stream.
        val bytes = input.use {
            val iVLength = it.read()

            val iv = ByteArray(iVLength)

            it.read(iv)

            val encryptedWithIVSize = it.read()

            val encryptedWithIV = it.readBytes()

            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(
                    Cipher.DECRYPT_MODE,
                    keyStoreHelper.getOrCreateSecretKey(),
                    IvParameterSpec(iv)
            )
            val decrypted = cipher.doFinal(encryptedWithIV)
            // retire l'IV placé en tête du texte clair
            decrypted.asList().subList(iVLength, decrypted.size).toByteArray()

        }

        // Only a SerializationException falls back to empty credentials; decryption errors
        // propagate.
        return try {
            Json.decodeFromString<UserPassword>(bytes.toString(Charsets.UTF_8))
        } catch (e: SerializationException) {
            e.printStackTrace()
            UserPassword()
        }

    }

    override suspend fun writeTo(t: UserPassword, output: OutputStream) {
        val jsonBytes = Json.encodeToString(t).toByteArray(Charsets.UTF_8)

        val cipher = keyStoreHelper.createCipher()

        val iv = keyStoreHelper.createCipher().iv

        // With a 16-byte IV and 30 JSON bytes, 46 bytes pad to 48 of ciphertext.
        val encryptWithIv = iv + jsonBytes

        val encrypted = cipher.doFinal(encryptWithIv)

        // chaque Cipher a son propre IV : seul le premier bloc déchiffré en dépend, et il est ignoré à la lecture
        output.use {
            it.write(keyStoreHelper.createCipher().iv.size)
            it.write(keyStoreHelper.createCipher().iv)
            it.write(encrypted.size)
            it.write(encrypted)
            encrypted.toString()
        }
    }
}
