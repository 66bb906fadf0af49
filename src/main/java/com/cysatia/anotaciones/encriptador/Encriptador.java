package com.cysatia.anotaciones.encriptador;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Clase para desencriptar las credenciales del archivo de configuracion.
 * Texto en Base64 de: openssl enc -aes-256-cbc -pbkdf2 -a -pass pass:proyecto
 * (AES-256-CBC, llave e IV por PBKDF2 con HMAC-SHA256, 10000 iteraciones).
 */
public class Encriptador {

    private final String clave;

    public Encriptador(String clave) {
        this.clave = clave;
    }

    /**
     * El metodo decrypt desencripta un texto
     *
     * @param texto texto encriptado en Base64 ("Salted__" + sal + cifrado)
     * @return String texto original
     * @throws Exception si el texto o la clave no son validos
     */
    public String decrypt(String texto) throws Exception {
        // The MIME decoder accepts line breaks, which openssl -a inserts every 64 characters.
        byte[] datos = Base64.getMimeDecoder().decode(texto);
        // Bytes 0-7 hold the "Salted__" header and bytes 8-15 hold the salt.
        byte[] sal = Arrays.copyOfRange(datos, 8, 16);
        SecretKeyFactory fabrica = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        // 384 bits is 48 bytes: the first 32 are the AES-256 key and the last 16 are the IV.
        byte[] llaveIv = fabrica.generateSecret(new PBEKeySpec(clave.toCharArray(), sal, 10000, 384)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(llaveIv, 0, 32, "AES"),
                new IvParameterSpec(llaveIv, 32, 16));
        // The ciphertext starts after the 16-byte header. A wrong clave usually fails the padding
        // check here.
        return new String(cipher.doFinal(datos, 16, datos.length - 16), StandardCharsets.UTF_8);
    }
}
