import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.staff.Dept;
import com.cyvonia.cam.sdk.staff.Staff;
import com.cyvonia.cam.sdk.staff.StaffManage;
import com.cyvonia.cam.sdk.util.OfficeTel;

/**
 * What a caller does: sign in, add a department and two staff, list them. The daka.api.* settings
 * point it at the service; the arguments are the API key, a nonce and the secret.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        DakaClient client = DakaClient.getInstance();
        client.init(args[0], args[1], args[2]);
        StaffManage staffManage = client.getStaffManage();

        Dept dept = new Dept();
        dept.setCode("d01");
        dept.setName("Sales");
        // The department goes in before the staff, whose dept field names its code d01.
        staffManage.addDept(dept);

        for (String[] person : new String[][] {{"s001", "Lin Wei"}, {"s002", "Chen Jing"}}) {
            Staff staff = new Staff();
            staff.setCode(person[0]);
            staff.setName(person[1]);
            staff.setDept("d01");
            // The office number is given as JSON text and is printed back through toJson in the
            // listing below.
            staff.setOffice_tel(new OfficeTel("{\"a_code\":\"21\",\"number\":\"5550100\"}"));
            staffManage.addStaff(staff);
        }

        for (Dept d : staffManage.getDepts()) {
            System.out.println("dept " + d.getCode() + " " + d.getName());
        }
        for (Staff s : staffManage.getStaffs()) {
            System.out.println("staff " + s.getCode() + " " + s.getName() + " in " + s.getDept()
                    + ", office " + s.getOffice_tel().toJson() + ", enabled " + s.isEnable());
        }
    }
}
