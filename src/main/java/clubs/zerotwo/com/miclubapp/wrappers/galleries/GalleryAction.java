/*
 * Groups the service action names that one gallery module uses: gallery, section and config
 * lookups, each in a member and an employee variant.
 */
package clubs.zerotwo.com.miclubapp.wrappers.galleries;

public class GalleryAction {
    public String actionGetGalleries;
    public String actionGetSections;
    public String actionGetGalleriesEmployee;
    public String actionGetSectionsEmployee;
    public String actionGetGalleryConfig;
    public String actionGetGalleryConfigEmployee;

    /**
     * Arguments are stored in the order given. GalleryModuleContext builds one instance per module
     * id and passes the two config actions when it loads a gallery config.
     */
    public GalleryAction(String actionGetGalleries, String actionGetSections, String actionGetGalleriesEmployee,
            String actionGetSectionsEmployee, String actionGetGalleryConfig, String actionGetGalleryConfigEmployee) {
        this.actionGetGalleries = actionGetGalleries;
        this.actionGetSections = actionGetSections;
        this.actionGetGalleriesEmployee = actionGetGalleriesEmployee;
        this.actionGetSectionsEmployee = actionGetSectionsEmployee;
        this.actionGetGalleryConfig = actionGetGalleryConfig;
        this.actionGetGalleryConfigEmployee = actionGetGalleryConfigEmployee;
    }
}
