/*
 * Stand-in for the XBanner library's base banner model, under the obfuscated name f.l.a.a.h.a that the app
 * imports: a model gives the banner its image source (getXBannerUrl) and its caption (getXBannerTitle).
 */
package f.l.a.a.h;

public abstract class a {
    public abstract Object getXBannerUrl();

    public String getXBannerTitle() {
        return null;
    }
}
