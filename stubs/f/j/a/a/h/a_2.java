/*
 * Stand-in for the XBanner library's base banner model, under the obfuscated name f.j.a.a.h.a_2 that the app
 * imports: a model gives the banner its image source (getXBannerUrl) and its caption (getXBannerTitle).
 */
package f.j.a.a.h;

public abstract class a_2 {
    public abstract Object getXBannerUrl();

    public String getXBannerTitle() {
        return null;
    }
}
