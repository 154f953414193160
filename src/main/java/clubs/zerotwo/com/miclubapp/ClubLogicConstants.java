package clubs.zerotwo.com.miclubapp;

/**
 * Archivo con constantes básicas del funcionamiento de la app.
 *
 * Las variables en este archivo DEBEN IR CORRECTAMENTE CONFIGURADAS
 * SINO no se podrá trabajar sobre el club.
 *
 */

public class ClubLogicConstants {

    public static final String ROOT_URL = "https://api.clubhost.example/services/club.php";

    /**
     * Clave única del club es el id del club que identifica
     * los club entre sí y que su número es único para cada uno
     * entre todos los club.*/
    public static final String ID_CLUB = "79";
}
