/*
 * Carries one flat record of many values, named for a sale bill, client, employee, depot, freight
 * and product, through getters and setters that only read or write the matching field. Most
 * numeric-looking values are strings, and only ProductPrice and Price are Integer. Nothing here
 * converts, validates or cross-checks them. The class implements Serializable, and every field
 * type it declares (String, Boolean, Integer, boolean) is serializable as well. The primitive
 * isSelector flag sits alongside the data fields.
 */
package com.tx.xinxinghang.pda.bean;

import java.io.Serializable;

/**
 * Java serialization walks every non-transient field, so adding a field whose type is not
 * serializable would make writing an instance fail with NotSerializableException.
 */
public class PDAHomeSonBean implements Serializable {
    /**
     * Identifiers and dates are stored as given; no format or uniqueness is checked, so two
     * instances may carry the same SaleBillID.
     */
    private String SaleBillID;
    private String SaleType;
    private String SaleDate;
    private String SaleBillFullID;
    private String ClientID;
    private String ClientName;
    private String ClientAddress;
    private String EmployeeID;
    private String EmployeeName;
    private String DepotID;
    private String DepotName;
    /**
     * Quantities and amounts are held as text; compare or sum them only after parsing, allowing
     * for null and non-numeric content.
     */
    private String SaleQuantity;
    private String SaleMoney;
    private String ChMoney;
    private String UserName;
    private String Remark;
    private String BillTypeID;
    private String BillTypeName;
    private String SaleModeID;
    private String SaleModeName;
    /**
     * Wrapper Boolean, so it can be null as well as true or false; unboxing a null value into a
     * boolean throws NullPointerException.
     */
    private Boolean IsPay;
    private String PayBillID;
    private String PayBillName;
    private String AreaID;
    private String AreaName;
    private String FreightCoID;
    private String FreightCoName;
    private String FreightMoney;
    private String EmpID;
    private String EmpName;
    /**
     * Same three-state rule as IsPay: null, true or false.
     */
    private Boolean IsSH;
    private String SHPersonID;
    private String SHPersonName;
    private String LongDate;
    private String UDate;
    private String ProductId;
    private String ProductName;
    private String ProductSpecs;
    private String ProductUnit;
    /**
     * One of only two Integer fields; it may be null, and assigning a null Integer to an int
     * throws NullPointerException.
     */
    private Integer ProductPrice;
    private String Quantity;
    private String Agio;
    private String Money;
    private String Deposit;
    private String RemarkList;
    private String SaleSubID;
    private String ProductBatch;
    private String Weight;
    private String GoodsTypeID;
    private String GoodsTypeName;
    private String YOut;
    private String ProductGramHeavy;
    private String ProductWidth;
    private String Place;
    private String ProductColor;
    private String CheckDate;
    /**
     * Nullable Boolean like IsPay and IsSH, so check for null before using it in a condition.
     */
    private Boolean Stop;
    private String sFx;
    private String PD;
    private String Item;
    private String Bz;
    private String Sh;
    private String Fk;
    private String Kz;
    /**
     * Separate from ProductPrice; the two can hold different values and nothing here keeps them in
     * step.
     */
    private Integer Price;

    private String CW;

    private String ghao;
    private String RedBlue;
    private String SaleWei;
    private String OutBill;
    private String systemid;
    private String TH;
    private String DbSH;

    private String jgs;

    /**
     * The only primitive field. It starts false in every new instance and, unlike the wrapper
     * fields, can never be null.
     */
    private boolean isSelector;

    public String getSaleBillID() {
        return SaleBillID;
    }

    public void setSaleBillID(String saleBillID) {
        SaleBillID = saleBillID;
    }

    public String getSaleType() {
        return SaleType;
    }

    public void setSaleType(String saleType) {
        SaleType = saleType;
    }

    public String getSaleDate() {
        return SaleDate;
    }

    public void setSaleDate(String saleDate) {
        SaleDate = saleDate;
    }

    public String getSaleBillFullID() {
        return SaleBillFullID;
    }

    public void setSaleBillFullID(String saleBillFullID) {
        SaleBillFullID = saleBillFullID;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getClientAddress() {
        return ClientAddress;
    }

    public void setClientAddress(String clientAddress) {
        ClientAddress = clientAddress;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getDepotID() {
        return DepotID;
    }

    public void setDepotID(String depotID) {
        DepotID = depotID;
    }

    public String getDepotName() {
        return DepotName;
    }

    public void setDepotName(String depotName) {
        DepotName = depotName;
    }

    public String getSaleQuantity() {
        return SaleQuantity;
    }

    public void setSaleQuantity(String saleQuantity) {
        SaleQuantity = saleQuantity;
    }

    public String getSaleMoney() {
        return SaleMoney;
    }

    public void setSaleMoney(String saleMoney) {
        SaleMoney = saleMoney;
    }

    public String getChMoney() {
        return ChMoney;
    }

    public void setChMoney(String chMoney) {
        ChMoney = chMoney;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getBillTypeID() {
        return BillTypeID;
    }

    public void setBillTypeID(String billTypeID) {
        BillTypeID = billTypeID;
    }

    public String getBillTypeName() {
        return BillTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        BillTypeName = billTypeName;
    }

    public String getSaleModeID() {
        return SaleModeID;
    }

    public void setSaleModeID(String saleModeID) {
        SaleModeID = saleModeID;
    }

    public String getSaleModeName() {
        return SaleModeName;
    }

    public void setSaleModeName(String saleModeName) {
        SaleModeName = saleModeName;
    }

    /**
     * Accessor names drop the field's Is prefix, so anything that works from JavaBeans accessor
     * names sees this property as pay. It returns the wrapper unchanged, possibly null.
     */
    public Boolean getPay() {
        return IsPay;
    }

    public void setPay(Boolean pay) {
        IsPay = pay;
    }

    public String getPayBillID() {
        return PayBillID;
    }

    public void setPayBillID(String payBillID) {
        PayBillID = payBillID;
    }

    public String getPayBillName() {
        return PayBillName;
    }

    public void setPayBillName(String payBillName) {
        PayBillName = payBillName;
    }

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getFreightCoID() {
        return FreightCoID;
    }

    public void setFreightCoID(String freightCoID) {
        FreightCoID = freightCoID;
    }

    public String getFreightCoName() {
        return FreightCoName;
    }

    public void setFreightCoName(String freightCoName) {
        FreightCoName = freightCoName;
    }

    public String getFreightMoney() {
        return FreightMoney;
    }

    public void setFreightMoney(String freightMoney) {
        FreightMoney = freightMoney;
    }

    public String getEmpID() {
        return EmpID;
    }

    public void setEmpID(String empID) {
        EmpID = empID;
    }

    public String getEmpName() {
        return EmpName;
    }

    public void setEmpName(String empName) {
        EmpName = empName;
    }

    /**
     * Same naming pattern as getPay: the field is IsSH, while the accessors are getSH and setSH.
     */
    public Boolean getSH() {
        return IsSH;
    }

    public void setSH(Boolean SH) {
        IsSH = SH;
    }

    public String getSHPersonID() {
        return SHPersonID;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is required; without it
     * the parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setSHPersonID(String SHPersonID) {
        this.SHPersonID = SHPersonID;
    }

    public String getSHPersonName() {
        return SHPersonName;
    }

    public void setSHPersonName(String SHPersonName) {
        this.SHPersonName = SHPersonName;
    }

    public String getLongDate() {
        return LongDate;
    }

    public void setLongDate(String longDate) {
        LongDate = longDate;
    }

    public String getUDate() {
        return UDate;
    }

    /**
     * Same reason as in setSHPersonID: the parameter UDate shadows the field, so only this.UDate
     * reaches the field.
     */
    public void setUDate(String UDate) {
        this.UDate = UDate;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductSpecs() {
        return ProductSpecs;
    }

    public void setProductSpecs(String productSpecs) {
        ProductSpecs = productSpecs;
    }

    public String getProductUnit() {
        return ProductUnit;
    }

    public void setProductUnit(String productUnit) {
        ProductUnit = productUnit;
    }

    /**
     * Returns the stored Integer, which may be null; callers that need an int must check for null
     * before unboxing.
     */
    public Integer getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(Integer productPrice) {
        ProductPrice = productPrice;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getAgio() {
        return Agio;
    }

    public void setAgio(String agio) {
        Agio = agio;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getDeposit() {
        return Deposit;
    }

    public void setDeposit(String deposit) {
        Deposit = deposit;
    }

    public String getRemarkList() {
        return RemarkList;
    }

    public void setRemarkList(String remarkList) {
        RemarkList = remarkList;
    }

    public String getSaleSubID() {
        return SaleSubID;
    }

    public void setSaleSubID(String saleSubID) {
        SaleSubID = saleSubID;
    }

    public String getProductBatch() {
        return ProductBatch;
    }

    public void setProductBatch(String productBatch) {
        ProductBatch = productBatch;
    }

    public String getWeight() {
        return Weight;
    }

    /**
     * The value stays a string. Summing weights of "1.5" and "2" gives 3.5 only after each is
     * converted to a number; concatenating them would give "1.52".
     */
    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getGoodsTypeID() {
        return GoodsTypeID;
    }

    public void setGoodsTypeID(String goodsTypeID) {
        GoodsTypeID = goodsTypeID;
    }

    public String getGoodsTypeName() {
        return GoodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        GoodsTypeName = goodsTypeName;
    }

    public String getYOut() {
        return YOut;
    }

    /**
     * The this qualifier is needed because the parameter YOut shadows the field.
     */
    public void setYOut(String YOut) {
        this.YOut = YOut;
    }

    public String getProductGramHeavy() {
        return ProductGramHeavy;
    }

    public void setProductGramHeavy(String productGramHeavy) {
        ProductGramHeavy = productGramHeavy;
    }

    public String getProductWidth() {
        return ProductWidth;
    }

    public void setProductWidth(String productWidth) {
        ProductWidth = productWidth;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public String getProductColor() {
        return ProductColor;
    }

    public void setProductColor(String productColor) {
        ProductColor = productColor;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
    }

    public Boolean getStop() {
        return Stop;
    }

    public void setStop(Boolean stop) {
        Stop = stop;
    }

    /**
     * Accessor names keep the field's lowercase leading s, giving getsFx and setsFx.
     */
    public String getsFx() {
        return sFx;
    }

    /**
     * The parameter shadows the field, so the assignment must go through this.
     */
    public void setsFx(String sFx) {
        this.sFx = sFx;
    }

    public String getPD() {
        return PD;
    }

    /**
     * Same shadowing rule: without this, PD would be assigned to itself.
     */
    public void setPD(String PD) {
        this.PD = PD;
    }

    public String getItem() {
        return Item;
    }

    public void setItem(String item) {
        Item = item;
    }

    public String getBz() {
        return Bz;
    }

    public void setBz(String bz) {
        Bz = bz;
    }

    public String getSh() {
        return Sh;
    }

    public void setSh(String sh) {
        Sh = sh;
    }

    public String getFk() {
        return Fk;
    }

    public void setFk(String fk) {
        Fk = fk;
    }

    public String getKz() {
        return Kz;
    }

    public void setKz(String kz) {
        Kz = kz;
    }

    /**
     * Independent of getProductPrice; returns Price as stored, which may be null.
     */
    public Integer getPrice() {
        return Price;
    }

    public void setPrice(Integer price) {
        Price = price;
    }

    public String getCW() {
        return CW;
    }

    /**
     * Shadowing parameter, so the field is written through this.
     */
    public void setCW(String CW) {
        this.CW = CW;
    }

    public String getGhao() {
        return ghao;
    }

    /**
     * Shadowing parameter, so the field is written through this.
     */
    public void setGhao(String ghao) {
        this.ghao = ghao;
    }

    public String getRedBlue() {
        return RedBlue;
    }

    public void setRedBlue(String redBlue) {
        RedBlue = redBlue;
    }

    public String getSaleWei() {
        return SaleWei;
    }

    public void setSaleWei(String saleWei) {
        SaleWei = saleWei;
    }

    public String getOutBill() {
        return OutBill;
    }

    public void setOutBill(String outBill) {
        OutBill = outBill;
    }

    public String getSystemid() {
        return systemid;
    }

    /**
     * Shadowing parameter, so the field is written through this.
     */
    public void setSystemid(String systemid) {
        this.systemid = systemid;
    }

    public String getTH() {
        return TH;
    }

    /**
     * Shadowing parameter, so the field is written through this.
     */
    public void setTH(String TH) {
        this.TH = TH;
    }

    public String getDbSH() {
        return DbSH;
    }

    /**
     * Here the parameter dbSH differs from the field DbSH by case, so no this qualifier is needed.
     */
    public void setDbSH(String dbSH) {
        DbSH = dbSH;
    }

    public String getJgs() {
        return jgs;
    }

    /**
     * Shadowing parameter, so the field is written through this.
     */
    public void setJgs(String jgs) {
        this.jgs = jgs;
    }

    /**
     * The getter uses the boolean is-prefix form, so the property seen through accessors is
     * selector. It returns false until setSelector(true) has been called on this instance.
     */
    public boolean isSelector() {
        return isSelector;
    }

    /**
     * Changes only this flag; no other field is touched.
     */
    public void setSelector(boolean selector) {
        isSelector = selector;
    }
}
