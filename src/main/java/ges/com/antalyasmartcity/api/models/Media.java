package ges.com.antalyasmartcity.api.models;

/**
 * One media entry of a SmarCity item. Nothing reads its contents, so it holds no fields.
 */
public class Media {
}
