package com.mj.app.galrotor.common.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

/**
 * 绑扎物料信息: a lashing material as the server lists it, stored through LashingMaterial_ and
 * LashingMaterialCursor. id is the server's; materialId is the object id, which the store
 * assigns (MyObjectBox); sn is the material's {@link Type} code.
 */
@Entity
public class LashingMaterial {
    @Index
    private Long id;
    @Id
    private Long materialId;
    private int sn;
    private String materialType;
    private String materialName;
    private String unite;

    public LashingMaterial() {
    }

    /** The store reads objects through this one (the model in MyObjectBox sets no no-arg flag). */
    public LashingMaterial(Long id, Long materialId, int sn, String materialType, String materialName, String unite) {
        this.id = id;
        this.materialId = materialId;
        this.sn = sn;
        this.materialType = materialType;
        this.materialName = materialName;
        this.unite = unite;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getUnite() {
        return unite;
    }

    public void setUnite(String unite) {
        this.unite = unite;
    }

    /**
     * The three material groups of the lashing page; type is the sn value of their materials.
     */
    public enum Type {
        Timber(1),
        Steel(2),
        Other(3);

        private final int type;

        Type(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
