/*
 * Holds one town's forecast as three lists of nested records. Hourly entries carry an icon code, a
 * start hour and a degree. Info entries carry wind, rain, moisture, pressure, sea-water and
 * start-hour readings. Daily entries carry a day name, a low and a high degree, and an icon code.
 * Every reading is a String, so callers must parse values before doing arithmetic, and a fourth
 * nested class pairs a name with a value.
 */
package ges.com.antalyasmartcity.api.models.weather;

import java.util.List;

public class WeatherModel {

    /**
     * Each list stays null until its setter runs. The getters return the stored list itself, not a
     * copy, so edits made through a returned list change this model.
     */
    public List<Hour> hours;
    public String townName;
    public List<Info> info;
    public List<Day> days;

    public List<Day> getDays() {
        return days;
    }

    public List<Hour> getHours() {
        return hours;
    }

    public List<Info> getInfo() {
        return info;
    }

    public String getTownName() {
        return townName;
    }

    public void setDays(List<Day> days) {
        this.days = days;
    }

    public void setHours(List<Hour> hours) {
        this.hours = hours;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    /**
     * Hour, like every nested class here, is non-static, so an instance can only be created
     * through an enclosing WeatherModel, as in model.new Hour().
     */
    public class Hour {
        public String iconName;
        public String startHour;
        public String degree;

        public String getDegree() {
            return degree;
        }

        public String getIconName() {
            return iconName;
        }

        public String getStartHour() {
            return startHour;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public void setStartHour(String startHour) {
            this.startHour = startHour;
        }
    }

    /**
     * Each Info entry has its own startHour, separate from the Hour entries' start hours; nothing
     * in this class links the two lists.
     */
    public class Info {
        public String windSpeed;
        public String rainRate;
        public String moistureRate;
        public String pressure;
        public String startHour;
        public String seaWater;

        public String getMoistureRate() {
            return moistureRate;
        }

        public String getPressure() {
            return pressure;
        }

        public String getRainRate() {
            return rainRate;
        }

        public String getSeaWater() {
            return seaWater;
        }

        public String getStartHour() {
            return startHour;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setMoistureRate(String moistureRate) {
            this.moistureRate = moistureRate;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public void setRainRate(String rainRate) {
            this.rainRate = rainRate;
        }

        public void setSeaWater(String seaWater) {
            this.seaWater = seaWater;
        }

        public void setStartHour(String startHour) {
            this.startHour = startHour;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }
    }

    /**
     * Day keeps the low and high degree as two independent strings; the class itself sets no
     * ordering between them.
     */
    public class Day {
        public String dayName;
        public String degreeLow;
        public String degreeHigh;
        public String iconName;

        public String getDayName() {
            return dayName;
        }

        public String getDegreeHigh() {
            return degreeHigh;
        }

        public String getDegreeLow() {
            return degreeLow;
        }

        public String getIconName() {
            return iconName;
        }

        public void setDayName(String dayName) {
            this.dayName = dayName;
        }

        public void setDegreeHigh(String degreeHigh) {
            this.degreeHigh = degreeHigh;
        }

        public void setDegreeLow(String degreeLow) {
            this.degreeLow = degreeLow;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }
    }

    /**
     * Unlike the other nested classes, InfoList sets both fields through its constructor and has
     * no no-argument constructor, so it cannot be built empty.
     */
    public class InfoList{

        public String name;
        public String value;

        public InfoList(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
