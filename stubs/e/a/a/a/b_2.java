/*
 * Stand-in for the BGA QR code library's barcode type, under the obfuscated name e.a.a.a.b_2 that the app
 * imports: which codes a QRCodeView decodes. ALL puts no limit on the formats.
 */
package e.a.a.a;

public enum b_2 {
    ALL
}
