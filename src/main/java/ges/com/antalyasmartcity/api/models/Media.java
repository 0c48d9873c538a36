package ges.com.antalyasmartcity.api.models;

/**
 * One media item of a SmarCity entry; the entry only holds them in a list.
 */
public class Media {
}
